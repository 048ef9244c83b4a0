package callback

/** The ad web view's result listener: the display-ad listener the grid's holders give. */
typealias AdLoadListener = app.ads.display.DisplayAdListener
