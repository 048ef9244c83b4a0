/*
 * Holds the app's configuration as one immutable object. Only appName and sdkInt are passed in.
 * Every other property is fixed by its own initializer, and the two server URLs are taken from
 * ServerSetting.url when the instance is built. equals, hashCode and toString are written out by
 * hand and walk the same property list in the same order. So two instances compare equal exactly
 * when every listed value matches, and equal instances always hash alike. Any property added to
 * the class has to be added to all three methods to keep that agreement.
 */
package app.config

/**
 * Applications constant configuration
 *
 * @property appName Name of the app
 * @property appId Application ID of the app
 * @property authBaseUrl Base-url for the server interactions for account actions
 * @property baseUrl Base url for the api requests
 * @property comScorePublisherId Publisher Id for comScore
 * @property deeplinkHost Host of the app's deep links
 * @property piwikSiteId Site-id for Piwik
 * @property showAccountNumber Flag if the user's account number should be shown
 * @property showFirstTimePushPermission Flag if the app shall show the push notification permission request on first start
 * @property showNewspapersSettings Flag if the app shall show the setting entry for newspapers
 * @property showNewslettersSettings  Flag if the app shall show the setting entry for newsletters
 * @property showPublicationSelectorSetting Flag if the publication selector setting shall be shown
 * @property showRegionSelectorSetting Flag if the region selector setting shall be shown
 * @property showRegionSelectorNewsfeed Flag if the region selector in the newsfeed should be shown
 * @property showDeleteAccountOption Flag if the option to delete an account in the app should be shown
 */
class ApplicationDetails(
    val appName: String,
    val sdkInt: Int,
) {
    /**
     * From here on each property comes from its own initializer rather than the constructor, so
     * every instance gets the same literal values; only appName, sdkInt, authBaseUrl and baseUrl
     * can vary between instances.
     */
    val appId: String = "com.example.reader"
    val versionName: String = "4.1.0"
    /**
     * Kept as a plain Int, so hashCode adds it as its raw value instead of calling hashCode on it.
     */
    val versionCode: Int = 2012312443
    val accountLoggedOutScreenType: String = "LoginOnly"
    val articleBaseShareUrl: String = "www.newspaper.example/lees"
    /**
     * ServerSetting.url runs once, while the instance is constructed, and its result is stored; a
     * different result from it later only shows up in instances built afterwards.
     */
    val authBaseUrl: String = ServerSetting.url("https://web-api.platform.example/")
    val authType: String = "Basic"
    /**
     * Goes through the same ServerSetting.url call as authBaseUrl but with its own input, so the
     * two URLs are resolved independently.
     */
    val baseUrl: String = ServerSetting.url("https://web-api.platform.example/api/")
    val baseUrlOAuth: String = ""
    val bearerToken: String = "YOUR_BEARER_TOKEN"
    /**
     * Declared nullable although initialised with a non-null value, so equals compares it
     * null-safely and hashCode maps a null to 0.
     */
    val comScorePublisherId: String? = ""
    val consentProvider: String = "Pubble"
    val consentProviderId: String = ""
    val consentProviderServerDomain: String = ""
    val deeplinkHost: String = "newspaper.example"
    val forcedLoginEnabled: Boolean = false
    val debug: Boolean = false
    val adMobAppId: String = "YOUR_ADMOB_APP_ID"
    val adMobEnabled: Boolean = false
    val oAuthClientId: String = ""
    /**
     * Held as free text; nothing here checks it against a set of allowed values.
     */
    val onboardingSelectorType: String = "regions"
    /**
     * Held as text, so comparisons in equals are string comparisons, not numeric ones.
     */
    val optOutPublisherId: String = "8"
    val optOutEnabled: Boolean = false
    /**
     * Nullable like comScorePublisherId; hashCode treats null as 0 for this property and for
     * piwikSiteId.
     */
    val piwikServerUrl: String? = ""
    val piwikSiteId: String? = ""
    val privacyUrl: String = "https://www.newspaper.example/datenschutzerklaerung"
    /**
     * The show flags are independent Booleans; no property here is derived from another, so each
     * can be changed on its own.
     */
    val showAccountNumber: Boolean = true
    val showAuthSettings: Boolean = true
    val showDeleteAccountOption: Boolean = true
    val showFirstTimePushPermission: Boolean = false
    val showFirstTimeAuthScreen: Boolean = false
    val showFullPrivacySection: Boolean = false
    val showFullscreenReaderOption: Boolean = false
    val showImageLinkDialog: Boolean = false
    val showNewslettersSettings: Boolean = false
    val showNewspapersCategoriesTabs: Boolean = true
    val showNewspapersSettings: Boolean = true
    val showPremiumLabel: Boolean = false
    val showPremiumIcon: Boolean = true
    val showPrivacyLinkOption: Boolean = true
    val showPublicationSelectorSetting: Boolean = false
    val showRegionSelectorNewsfeed: Boolean = false
    val showRegionSelectorSetting: Boolean = false
    val showSubscriptionSettings: Boolean = false
    /**
     * Last property in the list; any property added after it must also be appended to equals,
     * hashCode and toString.
     */
    val trackArticleScreenForFirebase: Boolean = true

    /**
     * The && chain stops at the first mismatching property. Since all other values are literals,
     * in practice a mismatch can only arise on appName, sdkInt, authBaseUrl or baseUrl.
     */
    override fun equals(other: Any?): Boolean {
        // The class is final, so the is check admits only ApplicationDetails itself and
        // smart-casts other so its properties can be read, which keeps equals symmetric.
        return this === other || (other is ApplicationDetails &&
                appName == other.appName && appId == other.appId && versionName == other.versionName &&
                versionCode == other.versionCode && sdkInt == other.sdkInt &&
                accountLoggedOutScreenType == other.accountLoggedOutScreenType &&
                articleBaseShareUrl == other.articleBaseShareUrl &&
                authBaseUrl == other.authBaseUrl && authType == other.authType && baseUrl == other.baseUrl &&
                baseUrlOAuth == other.baseUrlOAuth && bearerToken == other.bearerToken &&
                comScorePublisherId == other.comScorePublisherId &&
                consentProvider == other.consentProvider &&
                consentProviderId == other.consentProviderId &&
                consentProviderServerDomain == other.consentProviderServerDomain &&
                deeplinkHost == other.deeplinkHost && forcedLoginEnabled == other.forcedLoginEnabled &&
                debug == other.debug && adMobAppId == other.adMobAppId && adMobEnabled == other.adMobEnabled &&
                oAuthClientId == other.oAuthClientId &&
                onboardingSelectorType == other.onboardingSelectorType &&
                optOutPublisherId == other.optOutPublisherId &&
                optOutEnabled == other.optOutEnabled && piwikServerUrl == other.piwikServerUrl &&
                piwikSiteId == other.piwikSiteId && privacyUrl == other.privacyUrl &&
                showAccountNumber == other.showAccountNumber &&
                showAuthSettings == other.showAuthSettings &&
                showDeleteAccountOption == other.showDeleteAccountOption &&
                showFirstTimePushPermission == other.showFirstTimePushPermission &&
                showFirstTimeAuthScreen == other.showFirstTimeAuthScreen &&
                showFullPrivacySection == other.showFullPrivacySection &&
                showFullscreenReaderOption == other.showFullscreenReaderOption &&
                showImageLinkDialog == other.showImageLinkDialog &&
                showNewslettersSettings == other.showNewslettersSettings &&
                showNewspapersCategoriesTabs == other.showNewspapersCategoriesTabs &&
                showNewspapersSettings == other.showNewspapersSettings &&
                showPremiumLabel == other.showPremiumLabel &&
                showPremiumIcon == other.showPremiumIcon &&
                showPrivacyLinkOption == other.showPrivacyLinkOption &&
                showPublicationSelectorSetting == other.showPublicationSelectorSetting &&
                showRegionSelectorNewsfeed == other.showRegionSelectorNewsfeed &&
                showRegionSelectorSetting == other.showRegionSelectorSetting &&
                showSubscriptionSettings == other.showSubscriptionSettings &&
                trackArticleScreenForFirebase == other.trackArticleScreenForFirebase)
    }

    /**
     * Combines every property compared by equals, in the same order, as result = 31 * result +
     * fieldHash. Int arithmetic wraps on overflow, so the result can be any Int, negative
     * included. Reordering these lines changes the hash values but not their consistency with
     * equals.
     */
    override fun hashCode(): Int {
        // Seeded with the hash of appName, the first property compared in equals.
        var result = appName.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + versionCode
        // Int values are added directly because an Int's hash is the value itself; for example,
        // with result 10 and sdkInt 34 this step gives 31 * 10 + 34 = 344.
        result = 31 * result + sdkInt
        result = 31 * result + accountLoggedOutScreenType.hashCode()
        result = 31 * result + articleBaseShareUrl.hashCode()
        result = 31 * result + authBaseUrl.hashCode()
        result = 31 * result + authType.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + baseUrlOAuth.hashCode()
        result = 31 * result + bearerToken.hashCode()
        // A null value contributes 0, mirroring the null-safe comparison in equals.
        result = 31 * result + (comScorePublisherId?.hashCode() ?: 0)
        result = 31 * result + consentProvider.hashCode()
        result = 31 * result + consentProviderId.hashCode()
        result = 31 * result + consentProviderServerDomain.hashCode()
        result = 31 * result + deeplinkHost.hashCode()
        // Booleans hash through the JVM's Boolean.hashCode, which yields 1231 for true and 1237
        // for false, so flipping a flag always changes this term.
        result = 31 * result + forcedLoginEnabled.hashCode()
        result = 31 * result + debug.hashCode()
        result = 31 * result + adMobAppId.hashCode()
        result = 31 * result + adMobEnabled.hashCode()
        result = 31 * result + oAuthClientId.hashCode()
        result = 31 * result + onboardingSelectorType.hashCode()
        result = 31 * result + optOutPublisherId.hashCode()
        result = 31 * result + optOutEnabled.hashCode()
        result = 31 * result + (piwikServerUrl?.hashCode() ?: 0)
        result = 31 * result + (piwikSiteId?.hashCode() ?: 0)
        result = 31 * result + privacyUrl.hashCode()
        result = 31 * result + showAccountNumber.hashCode()
        result = 31 * result + showAuthSettings.hashCode()
        result = 31 * result + showDeleteAccountOption.hashCode()
        result = 31 * result + showFirstTimePushPermission.hashCode()
        result = 31 * result + showFirstTimeAuthScreen.hashCode()
        result = 31 * result + showFullPrivacySection.hashCode()
        result = 31 * result + showFullscreenReaderOption.hashCode()
        result = 31 * result + showImageLinkDialog.hashCode()
        result = 31 * result + showNewslettersSettings.hashCode()
        result = 31 * result + showNewspapersCategoriesTabs.hashCode()
        result = 31 * result + showNewspapersSettings.hashCode()
        result = 31 * result + showPremiumLabel.hashCode()
        result = 31 * result + showPremiumIcon.hashCode()
        result = 31 * result + showPrivacyLinkOption.hashCode()
        result = 31 * result + showPublicationSelectorSetting.hashCode()
        result = 31 * result + showRegionSelectorNewsfeed.hashCode()
        result = 31 * result + showRegionSelectorSetting.hashCode()
        result = 31 * result + showSubscriptionSettings.hashCode()
        result = 31 * result + trackArticleScreenForFirebase.hashCode()
        // Callers must not assume the value is non-negative, since the repeated multiplications
        // can wrap.
        return result
    }

    /**
     * Lists the same properties in the same order as equals, as name=value pairs inside
     * ApplicationDetails(...).
     */
    override fun toString(): String {
        // String templates print a null nullable property as null and Booleans as true or false.
        return "ApplicationDetails(appName=$appName, appId=$appId, versionName=$versionName, " +
                "versionCode=$versionCode, sdkInt=$sdkInt, accountLoggedOutScreenType=$accountLoggedOutScreenType, " +
                "articleBaseShareUrl=$articleBaseShareUrl, authBaseUrl=$authBaseUrl, authType=$authType, " +
                "baseUrl=$baseUrl, baseUrlOAuth=$baseUrlOAuth, bearerToken=$bearerToken, " +
                "comScorePublisherId=$comScorePublisherId, consentProvider=$consentProvider, " +
                "consentProviderId=$consentProviderId, consentProviderServerDomain=$consentProviderServerDomain, " +
                "deeplinkHost=$deeplinkHost, forcedLoginEnabled=$forcedLoginEnabled, debug=$debug, " +
                "adMobAppId=$adMobAppId, adMobEnabled=$adMobEnabled, oAuthClientId=$oAuthClientId, " +
                "onboardingSelectorType=$onboardingSelectorType, optOutPublisherId=$optOutPublisherId, " +
                "optOutEnabled=$optOutEnabled, piwikServerUrl=$piwikServerUrl, piwikSiteId=$piwikSiteId, " +
                "privacyUrl=$privacyUrl, showAccountNumber=$showAccountNumber, " +
                "showAuthSettings=$showAuthSettings, showDeleteAccountOption=$showDeleteAccountOption, " +
                "showFirstTimePushPermission=$showFirstTimePushPermission, " +
                "showFirstTimeAuthScreen=$showFirstTimeAuthScreen, showFullPrivacySection=$showFullPrivacySection, " +
                "showFullscreenReaderOption=$showFullscreenReaderOption, showImageLinkDialog=$showImageLinkDialog, " +
                "showNewslettersSettings=$showNewslettersSettings, showNewspapersCategoriesTabs=$showNewspapersCategoriesTabs, " +
                "showNewspapersSettings=$showNewspapersSettings, showPremiumLabel=$showPremiumLabel, " +
                "showPremiumIcon=$showPremiumIcon, showPrivacyLinkOption=$showPrivacyLinkOption, " +
                "showPublicationSelectorSetting=$showPublicationSelectorSetting, " +
                "showRegionSelectorNewsfeed=$showRegionSelectorNewsfeed, " +
                "showRegionSelectorSetting=$showRegionSelectorSetting, showSubscriptionSettings=$showSubscriptionSettings, " +
                "trackArticleScreenForFirebase=$trackArticleScreenForFirebase)"
    }
}
