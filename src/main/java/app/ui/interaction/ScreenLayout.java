package app.ui.interaction;

/**
 * Six layouts: a phone or one of two tablet sizes, each in portrait or landscape.
 */
public enum ScreenLayout {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_7_PORTRAIT,
    TABLET_7_LANDSCAPE,
    TABLET_10_PORTRAIT,
    TABLET_10_LANDSCAPE
}
