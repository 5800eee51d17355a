package databinding

/** The generated binding names (from the layout files) of the custom views' bindings, which live in app.databinding. */
typealias LayoutFluidButtonBarBinding = app.databinding.ButtonBarBinding
typealias LayoutFluidButtonLoadingBinding = app.databinding.ButtonLoadingBinding
typealias LayoutFluidButtonProgressBinding = app.databinding.ButtonProgressBinding
typealias LayoutCardProgressBinding = app.databinding.CardProgressBinding
typealias LayoutProgressImageBinding = app.databinding.ImageProgressBinding
typealias LayoutFlexlayoutBinding = app.databinding.FlexLayoutBinding
typealias ActivityViewPagerToolbarBinding = app.databinding.PagerToolbarBinding
