// Stand-in for the partner ad SDK's margins.js (the SDK, which no registry serves, brings it in its
// assets): run by OptOutBridgeWebView when an ad page has loaded; takes the page's default margins
// off, so the ad fills its slot.
(function () {
  var style = document.createElement('style');
  style.textContent = 'html, body { margin: 0; padding: 0; overflow: hidden; }';
  (document.head || document.documentElement).appendChild(style);
})();
