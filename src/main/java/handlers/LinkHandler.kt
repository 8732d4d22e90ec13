package handlers

/** A tapped link's full URL goes to [onLink] (DispatchClickListener kind 15). */
class LinkHandler(@JvmField val onLink: (String) -> Unit)
