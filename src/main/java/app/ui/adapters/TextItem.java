/*
 * List entry with icon and color resource IDs, a text value and an enabled flag.
 */
package app.ui.adapters;

public final class TextItem extends ListItem {
    
    public final int iconRes;
    public final int colorRes;
    public final String value;
    public final boolean enabled;
    
    public TextItem(int i, int i2, String str, boolean z, int i3) {
        String str2 = "";
        // Bit 4 of the mask replaces str with an empty string and bit 8 replaces z with false;
        // mask 12 does both.
        str = (i3 & 4) != 0 ? str2 : str;
        z = (i3 & 8) != 0 ? false : z;
        this.iconRes = i;
        this.colorRes = i2;
        this.value = str;
        this.enabled = z;
    }
}
