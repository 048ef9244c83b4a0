package app.fullscreen

import app.config.WebViewConfig

class WebViewConfigContinuation {
	// Only the config is passed on; the second value is ignored.
	suspend operator fun invoke(config: WebViewConfig.FullScreen, tick: Long): WebViewConfig.FullScreen {
		// Returned unchanged, so callers get the same config instance back.
		return config
	}
}
