/*
 * Gives callers typed fields for the account screen's views instead of repeated lookups. bind
 * checks sixteen required children in a fixed order, stops at the first one it cannot find and
 * throws with that view's resource name; only when all are present does it call the constructor.
 * The constructor stores those views and then fills every later field itself with findViewById on
 * the same root view. Those later fields are never checked, so any of them is null when the layout
 * lacks its id. Some fields are second names for a view already held, so both names refer to one
 * object.
 */
package nl.selsaren.pubble.account.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.pubble.account.R;

public final class FragmentAccountBinding
implements ViewBinding {
    /**
     * The view handed to bind, kept as a plain View, so getRoot gives no narrower type.
     */
    public final View root;
    public final IncludeAccountLoggedOutBinding loggedOut;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwitchMaterial newsletters;
    public final TextView retainReadArticles;
    public final TextView autoDelete;
    /**
     * Looked up under notifications_switch; notificationsSwitch holds this same object.
     */
    public final SwitchMaterial notifications;
    public final TextView notificationSettings;
    public final TextView privacyPolicy;
    public final TextView contactSupport;
    public final TextView terms;
    public final LinearLayout allowPhoneCalls;
    public final TextView logOut;
    public final LinearLayout userDetails;
    public final TextView userName;
    public final TextView userEmail;
    // The rows the decompiled listeners and the state renderer use, under their names.
    public final SwitchMaterial notificationsSwitch;
    /**
     * Filled by findViewById in the constructor and never checked by bind, so it is null when the
     * layout has no settings_switch.
     */
    public final SwitchMaterial settingsSwitch;
    /**
     * The same switch as settingsSwitch, so a checked-change listener set through one name
     * replaces a listener set through the other.
     */
    public final SwitchMaterial meteringWarningSwitch;
    /**
     * From here to the end, each field comes from a findViewById in the constructor with no null
     * check, so code using these fields must allow for null.
     */
    public final SwitchMaterial toggleSwitch;
    public final ConstraintLayout regionSelectorGroup;
    public final ConstraintLayout publicationSelectorGroup;
    public final TextView selectedRegion;
    public final TextView selectedPublication;
    public final TextView privacyLabel;
    public final LinearLayout newslettersSection;
    public final ConstraintLayout newspaperSettingsSection;
    public final TextView serviceLabel;
    public final TextView privacyStatementLabel;
    public final LinearLayout myNewsSettingsSection;
    public final TextView subscriptionSectionTitle;
    public final TextView autoDeletionValue;
    public final TextView retentionPeriodValue;
    public final TextView footerLabel;
    public final TextView userId;
    public final TextView userIdLabel;
    public final TextView userSubscriptionType;
    public final TextView userSubscriptionTypeLabel;

    /**
     * Takes the required views in bind's lookup order and derives the rest from view itself.
     * Calling it directly with a view that lacks the optional ids gives null fields, not an
     * exception.
     */
    public FragmentAccountBinding(View view, IncludeAccountLoggedOutBinding loggedOut, MaterialToolbar toolbar, RecyclerView recyclerView, SwitchMaterial newsletters, TextView retainReadArticles, TextView autoDelete, SwitchMaterial notifications, TextView notificationSettings, TextView privacyPolicy, TextView contactSupport, TextView terms, LinearLayout allowPhoneCalls, TextView logOut, LinearLayout userDetails, TextView userName, TextView userEmail) {
        this.root = view;
        this.loggedOut = loggedOut;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.newsletters = newsletters;
        this.retainReadArticles = retainReadArticles;
        this.autoDelete = autoDelete;
        this.notifications = notifications;
        this.notificationSettings = notificationSettings;
        this.privacyPolicy = privacyPolicy;
        this.contactSupport = contactSupport;
        this.terms = terms;
        this.allowPhoneCalls = allowPhoneCalls;
        this.logOut = logOut;
        this.userDetails = userDetails;
        this.userName = userName;
        this.userEmail = userEmail;
        // Not a second lookup: notificationsSwitch and notifications are one object.
        this.notificationsSwitch = notifications;
        this.settingsSwitch = view.findViewById(R.id.settings_switch);
        // Reads settingsSwitch, so it has to stay after the line that assigns it.
        this.meteringWarningSwitch = this.settingsSwitch;
        this.toggleSwitch = view.findViewById(R.id.toggle_switch);
        this.regionSelectorGroup = view.findViewById(R.id.region_selector_group);
        this.publicationSelectorGroup = view.findViewById(R.id.publication_selector_group);
        this.selectedRegion = view.findViewById(R.id.selected_region);
        this.selectedPublication = view.findViewById(R.id.selected_publication);
        this.privacyLabel = view.findViewById(R.id.privacy_label);
        this.newslettersSection = view.findViewById(R.id.newsletters_section);
        this.newspaperSettingsSection = view.findViewById(R.id.newspaper_settings_section);
        this.serviceLabel = view.findViewById(R.id.service_label);
        this.privacyStatementLabel = view.findViewById(R.id.privacy_statement_label);
        this.myNewsSettingsSection = view.findViewById(R.id.my_news_settings_section);
        this.subscriptionSectionTitle = view.findViewById(R.id.subscription_section_title);
        this.autoDeletionValue = view.findViewById(R.id.auto_deletion_value);
        this.retentionPeriodValue = view.findViewById(R.id.retention_period_value);
        this.footerLabel = view.findViewById(R.id.footer_label);
        this.userId = view.findViewById(R.id.user_id);
        this.userIdLabel = view.findViewById(R.id.user_id_label);
        this.userSubscriptionType = view.findViewById(R.id.user_subscription_type);
        this.userSubscriptionTypeLabel = view.findViewById(R.id.user_subscription_type_label);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentAccountBinding bind(View view) {
        // id is set before each lookup. When a lookup fails and control falls out of the nested
        // ifs, it still holds the id of the missing view.
        int id = R.id.logged_out;
        View loggedOutView = ViewFinder.findChildView(view, id);
        // The logged-out include has to be present before any other child is checked.
        if (loggedOutView != null) {
            IncludeAccountLoggedOutBinding loggedOut = IncludeAccountLoggedOutBinding.bind(view);
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, id);
            if (toolbar != null) {
                id = R.id.account_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, id);
                if (recyclerView != null) {
                    id = R.id.newsletters;
                    SwitchMaterial newsletters = (SwitchMaterial) ViewFinder.findChildView(view, id);
                    if (newsletters != null) {
                        id = R.id.retain_read_articles;
                        TextView retainReadArticles = (TextView) ViewFinder.findChildView(view, id);
                        if (retainReadArticles != null) {
                            id = R.id.auto_delete;
                            TextView autoDelete = (TextView) ViewFinder.findChildView(view, id);
                            if (autoDelete != null) {
                                // Its field and parameter are named notifications, but the layout
                                // id is notifications_switch.
                                id = R.id.notifications_switch;
                                SwitchMaterial notifications = (SwitchMaterial) ViewFinder.findChildView(view, id);
                                if (notifications != null) {
                                    id = R.id.notification_settings;
                                    TextView notificationSettings = (TextView) ViewFinder.findChildView(view, id);
                                    if (notificationSettings != null) {
                                        id = R.id.privacy_policy;
                                        TextView privacyPolicy = (TextView) ViewFinder.findChildView(view, id);
                                        if (privacyPolicy != null) {
                                            id = R.id.contact_support;
                                            TextView contactSupport = (TextView) ViewFinder.findChildView(view, id);
                                            if (contactSupport != null) {
                                                id = R.id.terms;
                                                TextView terms = (TextView) ViewFinder.findChildView(view, id);
                                                if (terms != null) {
                                                    id = R.id.allow_phone_calls;
                                                    LinearLayout allowPhoneCalls = (LinearLayout) ViewFinder.findChildView(view, id);
                                                    if (allowPhoneCalls != null) {
                                                        id = R.id.log_out;
                                                        TextView logOut = (TextView) ViewFinder.findChildView(view, id);
                                                        if (logOut != null) {
                                                            id = R.id.user_details;
                                                            LinearLayout userDetails = (LinearLayout) ViewFinder.findChildView(view, id);
                                                            if (userDetails != null) {
                                                                id = R.id.user_name;
                                                                TextView userName = (TextView) ViewFinder.findChildView(view, id);
                                                                if (userName != null) {
                                                                    id = R.id.user_email;
                                                                    TextView userEmail = (TextView) ViewFinder.findChildView(view, id);
                                                                    if (userEmail != null) {
                                                                        // Reached only when all sixteen lookups found a
                                                                        // view.
                                                                        return new FragmentAccountBinding(view, loggedOut, toolbar, recyclerView, newsletters, retainReadArticles, autoDelete, notifications, notificationSettings, privacyPolicy, contactSupport, terms, allowPhoneCalls, logOut, userDetails, userName, userEmail);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if terms is missing, id was last set to R.id.terms, so the message carries that
        // resource's full name. getResourceName cannot fail here, since id is always a real R.id
        // value.
        String resourceName = view.getResources().getResourceName(id);
        // A missing required view surfaces here, when bind runs, rather than later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // The same object that was given to bind.
        return this.root;
    }
}
