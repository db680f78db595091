package screens

import model.ContentSpec

/** The tutorial shown on the page, its current step, and whether the steps can be browsed. */
class PageState(@JvmField val content: ContentSpec, @JvmField var position: Int, @JvmField val navigable: Boolean)
