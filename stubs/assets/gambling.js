// Stand-in for the partner ad SDK's gambling.js (the SDK, which no registry serves, brings it in its
// assets): the ad loader puts it after a gambling ad, wrapped in #GamblingChoiceWrapper. It adds a
// "No gambling ads" link under the ad that stores the choice through the MRAID bridge
// (setGamblingPreference), so later requests reject gambling ads, and hides the ad.
(function () {
  var wrapper = document.getElementById('GamblingChoiceWrapper');
  if (!wrapper) return;
  var choice = document.createElement('a');
  choice.href = '#';
  choice.textContent = 'No gambling ads';
  choice.onclick = function (e) {
    e.preventDefault();
    window.mraidoptout.setGamblingPreference(true);
    wrapper.style.display = 'none';
  };
  wrapper.appendChild(choice);
})();
