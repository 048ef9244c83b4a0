/*
 * Builds or refreshes UI pieces for several screens on invoke: a full binding over the account
 * screen's views, a refresh of the read-articles adapter, a newspaper adapter whose banner clicks
 * call back into its fragment, a newspapers adapter for the downloads overview wired to its view
 * model and date formatter, and a preferences file for a context. The account binding walks a
 * fixed list of view IDs under the fragment's root and throws NullPointerException naming the
 * first missing one, so each ID must exist in the inflated layout when it is called.
 */
package app.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.date.DateFormatter;
import app.downloads.DownloadStateHandler;
import app.extensions.DateFormatHelper;
import app.extensions.ViewFinder;
import app.mynews.readarticles.ReadArticlesFragment;
import app.prefs.PreferenceFiles;
import app.ui.binding2.AccountFragmentBinding;
import app.ui.binding2.LinearButtonBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import newspapers.adapter.NewspaperAdapter;
import solrolio.ui.NewspapersAdapter;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment$LinkHandler;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment$DateFormatReference;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment$NewspaperActionReference;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel;

/**
 * kind selects one of five factories, and target must match the kind. 0 takes an AccountFragment,
 * 1 a ReadArticlesFragment, 2 a SolroLioFragment and 3 a DownloadsOverviewFragment. Every
 * other kind takes a Context. A mismatched target throws ClassCastException.
 */
public final class FragmentViewFactory implements Function0 {
    /**
     * Values above 3 and below 0 both reach the Context branch.
     */
    public final int kind;
    /**
     * Cast only inside invoke, so a target that does not match its kind is accepted at
     * construction and fails at call time.
     */
    public final Object target;

    public FragmentViewFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            // Binds the views of the account layout
            case 0: {
                KProperty<Object>[] $$delegatedProperties = AccountFragment.bindingProperties;
                AccountFragment fragment2 = (AccountFragment) target;
                // A null target throws here before any view lookup is attempted.
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // id0 is reassigned before each root-level lookup so the thrown message resolves
                // the name of the ID that failed; getResourceName throws
                // Resources.NotFoundException if the ID is unknown to those resources.
                int id0 = 2131361900;
                // requireView throws IllegalStateException when the fragment has no view, so the
                // binding can only be built while the fragment's view exists.
                View containerView1 = fragment2.requireView();
                // Each result is cast before its null test, so a view of another class under an ID
                // throws ClassCastException instead of the missing-view message.
                LinearLayout accountPage3 = (LinearLayout) ViewFinder.findView(containerView1, 2131361900);
                if (accountPage3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131361901;
                // ArticleViewBinder looks up this same ID with the same cast and failure message.
                AppBarLayout appBarLayout2 = (AppBarLayout) ViewFinder.findView(containerView1, 2131361901);
                if (appBarLayout2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131361914;
                // Becomes the second argument of AccountFragmentBinding, directly after the root.
                LinearLayout atomDeleteBtn1 = (LinearLayout) ViewFinder.findView(containerView1, 2131361914);
                if (atomDeleteBtn1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131361921;
                // Passed third to the binding; this ID must belong to a ConstraintLayout.
                ConstraintLayout textName3 = (ConstraintLayout) ViewFinder.findView(containerView1, 2131361921);
                if (textName3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131361922;
                TextView elevation3 = (TextView) ViewFinder.findView(containerView1, 2131361922);
                if (elevation3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131361923;
                // Root-level lookups run in ascending ID order, so when only root-level views are
                // missing the message names the lowest missing ID.
                TextView sourceLabel1 = (TextView) ViewFinder.findView(containerView1, 2131361923);
                if (sourceLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362026;
                // Passed fifth to the binding, after the label found just before it.
                TextView textEmail2 = (TextView) ViewFinder.findView(containerView1, 2131362026);
                if (textEmail2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362075;
                TextView activeLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362075);
                if (activeLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362369;
                // Cast to SwitchMaterial and passed seventh; a plain Switch or other widget under
                // this ID fails the cast.
                SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewFinder.findView(containerView1, 2131362369);
                if (switchMaterial3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362458;
                // Another ConstraintLayout, passed eighth, right before the list.
                ConstraintLayout atomDeleteBtn2 = (ConstraintLayout) ViewFinder.findView(containerView1, 2131362458);
                if (atomDeleteBtn2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362459;
                TextView textView1 = (TextView) ViewFinder.findView(containerView1, 2131362459);
                if (textView1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362478;
                // The RecyclerView takes the ninth binding slot.
                RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findView(containerView1, 2131362478);
                if (recyclerView1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362479;
                // Passed tenth, immediately before the nested button binding.
                LinearLayout atomDeleteBtn3 = (LinearLayout) ViewFinder.findView(containerView1, 2131362479);
                if (atomDeleteBtn3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362480;
                // Fetched as a plain View because it serves as the starting point for the nested
                // lookups below; it is cast to LinearLayout only after they succeed.
                View btnLogout3 = ViewFinder.findView(containerView1, 2131362480);
                if (btnLogout3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                // A separate id01 tracks the nested IDs, and their messages resolve names through
                // btnLogout3's resources; because the search starts at btnLogout3, these IDs must
                // sit inside that view, not elsewhere under the root.
                int id01 = 2131361951;
                Button button1 = (Button) ViewFinder.findView(btnLogout3, 2131361951);
                if (button1 == null) {
                    String name = btnLogout3.getResources().getResourceName(id01);
                    String test3 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test3);
                }
                id01 = 2131362079;
                TextView textView2 = (TextView) ViewFinder.findView(btnLogout3, 2131362079);
                if (textView2 == null) {
                    String name = btnLogout3.getResources().getResourceName(id01);
                    String test3 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test3);
                }
                // Cast only after both nested lookups pass, so a container of another class fails
                // here once its children were already found.
                LinearLayout linearLayout1 = (LinearLayout) btnLogout3;
                // The container and its button form a nested binding that fills the eleventh slot
                // of AccountFragmentBinding.
                LinearButtonBinding linearButtonBinding1 = new LinearButtonBinding(
                        (LinearLayout) linearLayout1,
                        button1);
                id0 = 2131362484;
                // Lookups resume from the root view with id0 after the nested pair; this view is
                // passed twelfth.
                TextView tvEmail1 = (TextView) ViewFinder.findView(containerView1, 2131362484);
                if (tvEmail1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362485;
                LinearLayout atomDeleteBtn4 = (LinearLayout) ViewFinder.findView(containerView1, 2131362485);
                if (atomDeleteBtn4 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362496;
                // A second SwitchMaterial, passed fourteenth; it must not be swapped with the
                // earlier switch, since both have the same class and the compiler would accept
                // either order.
                SwitchMaterial switchNewsletter1 = (SwitchMaterial) ViewFinder.findView(containerView1, 2131362496);
                if (switchNewsletter1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362576;
                TextView uniqueLabel2 = (TextView) ViewFinder.findView(containerView1, 2131362576);
                if (uniqueLabel2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362577;
                TextView cachePartiesLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362577);
                if (cachePartiesLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362587;
                TextView cacheMetadataLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362587);
                if (cacheMetadataLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362588;
                TextView textNewsletter2 = (TextView) ViewFinder.findView(containerView1, 2131362588);
                if (textNewsletter2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362589;
                // Passed eighteenth; ConstraintLayout is required here as well.
                ConstraintLayout sectionLayout = (ConstraintLayout) ViewFinder.findView(containerView1, 2131362589);
                if (sectionLayout == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362600;
                TextView tvSectionLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362600);
                if (tvSectionLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362601;
                TextView subtitleTv2 = (TextView) ViewFinder.findView(containerView1, 2131362601);
                if (subtitleTv2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362602;
                // Passed twentieth, between the section label and the divider.
                ConstraintLayout textNewsletter3 = (ConstraintLayout) ViewFinder.findView(containerView1, 2131362602);
                if (textNewsletter3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362609;
                // No cast is applied, so any view class under this ID is accepted; it fills the
                // twenty-first slot.
                View dividerTv2 = ViewFinder.findView(containerView1, 2131362609);
                if (dividerTv2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362610;
                TextView textView3 = (TextView) ViewFinder.findView(containerView1, 2131362610);
                if (textView3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362611;
                TextView textMessage2 = (TextView) ViewFinder.findView(containerView1, 2131362611);
                if (textMessage2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362674;
                TextView notificationLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362674);
                if (notificationLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362802;
                // The MaterialToolbar fills the twenty-fourth binding slot.
                MaterialToolbar toolbar1 = (MaterialToolbar) ViewFinder.findView(containerView1, 2131362802);
                if (toolbar1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362831;
                // Passed twenty-fifth, as the last non-text view before the run of labels that
                // ends the argument list.
                LinearLayout textNewsletter4 = (LinearLayout) ViewFinder.findView(containerView1, 2131362831);
                if (textNewsletter4 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362832;
                TextView tvSmartName1 = (TextView) ViewFinder.findView(containerView1, 2131362832);
                if (tvSmartName1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362833;
                TextView settingsTitleLabel2 = (TextView) ViewFinder.findView(containerView1, 2131362833);
                if (settingsTitleLabel2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362834;
                TextView labelValueTv1 = (TextView) ViewFinder.findView(containerView1, 2131362834);
                if (labelValueTv1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362835;
                TextView contentTv3 = (TextView) ViewFinder.findView(containerView1, 2131362835);
                if (contentTv3 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362836;
                TextView cacheSizeLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362836);
                if (cacheSizeLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362837;
                TextView cacheSizeLabel2 = (TextView) ViewFinder.findView(containerView1, 2131362837);
                if (cacheSizeLabel2 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                id0 = 2131362838;
                TextView serverToolLabel1 = (TextView) ViewFinder.findView(containerView1, 2131362838);
                if (serverToolLabel1 == null) {
                    String name = containerView1.getResources().getResourceName(id0);
                    String test1 = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test1);
                }
                // The root is cast to CoordinatorLayout only after every child was found, so a
                // root of another class throws ClassCastException at this point; ArticleViewBinder
                // instead expects a ConstraintLayout root.
                CoordinatorLayout layoutSave1 = (CoordinatorLayout) containerView1;
                // Arguments follow the constructor's order, which differs from lookup order: the
                // nested button binding sits between the views found just before and just after
                // its container. Many slots share the class TextView, so swapping two of them
                // still compiles but binds the wrong views.
                AccountFragmentBinding defaultScheme2 = new AccountFragmentBinding(
                        layoutSave1,
                        atomDeleteBtn1,
                        textName3,
                        sourceLabel1,
                        textEmail2,
                        activeLabel1,
                        switchMaterial3,
                        atomDeleteBtn2,
                        recyclerView1,
                        atomDeleteBtn3,
                        linearButtonBinding1,
                        tvEmail1,
                        atomDeleteBtn4,
                        switchNewsletter1,
                        uniqueLabel2,
                        cachePartiesLabel1,
                        cacheMetadataLabel1,
                        sectionLayout,
                        tvSectionLabel1,
                        textNewsletter3,
                        dividerTv2,
                        textMessage2,
                        notificationLabel1,
                        toolbar1,
                        textNewsletter4,
                        tvSmartName1,
                        settingsTitleLabel2,
                        labelValueTv1,
                        contentTv3,
                        cacheSizeLabel1,
                        cacheSizeLabel2,
                        serverToolLabel1);
                // A new binding is built on each invoke, with fresh lookups against the current
                // view tree.
                return defaultScheme2;
            }

            // Refreshes the adapter of the read articles fragment
            case 1: {
                KProperty<Object>[] $$delegatedProperties2 = ReadArticlesFragment.bindingDelegates;
                ReadArticlesFragment fragment1 = (ReadArticlesFragment) target;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // The adapter is reached through the fragment at call time, so refresh acts on
                // whichever adapter the fragment holds then.
                fragment1.getAdapter().refresh();
                return Unit.INSTANCE;
            }

            // Creates the adapter that reports notification banner button clicks
            case 2: {
                KProperty<Object>[] $$delegatedProperties3 = SolroLioFragment.delegatedProperties;
                SolroLioFragment fragment3 = (SolroLioFragment) target;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The reference is bound to fragment3 and names onNotificationBannerButtonClicked,
                // whose signature string takes one NotificationBanner; the leading 1 matches that
                // single parameter, so each banner click calls back into this same fragment
                // instance.
                SolroLioFragment$LinkHandler adapterFun = new SolroLioFragment$LinkHandler(1,
                        fragment3,
                        SolroLioFragment.class,
                        "onNotificationBannerButtonClicked",
                        "onNotificationBannerButtonClicked(Lnl/selsaren/pubble/domain/model/NotificationBanner;)V",
                        0);
                // Each invoke creates a separate NewspaperAdapter around a new reference.
                return new NewspaperAdapter(adapterFun);
            }

            // Creates the adapter of the downloads overview
            case 3: {
                KProperty<Object>[] $$delegatedProperties4 = DownloadsOverviewFragment.bindingDelegates;
                DownloadsOverviewFragment inner0 = (DownloadsOverviewFragment) target;
                Intrinsics.checkNotNullParameter(inner0, "this$0");
                // Bound to the view model returned at this call, so taps reach
                // onNewspaperActionTriggered on that instance; the leading 1 matches its single
                // Newspaper parameter.
                DownloadsOverviewFragment$NewspaperActionReference onNewspaperDownloadsTappedLambda = new DownloadsOverviewFragment$NewspaperActionReference(
                        1,
                        inner0.getViewModel(),
                        DownloadsOverviewViewModel.class,
                        "onNewspaperActionTriggered",
                        "onNewspaperActionTriggered(Lnl/selsaren/pubble/domain/model/Newspaper;)V",
                        0);
                // dateFormatter is a late-initialized field; if it is unset when this branch runs,
                // the access throws an uninitialized-property exception naming it.
                DateFormatter dateFormatter2 = inner0.dateFormatter;
                if (dateFormatter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                    throw null;
                }
                // formatDateAs takes three parameters in its signature string; with dateFormatter2
                // bound as the first, the reference is left with two, the FormatOption and the
                // Date, which is why arity 2 is passed.
                DownloadsOverviewFragment$DateFormatReference formatterClass = new DownloadsOverviewFragment$DateFormatReference(2,
                        dateFormatter2,
                        DateFormatHelper.class,
                        "formatDateAs",
                        "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;",
                        1);
                NewspapersAdapter newspapersAdapter1 = new NewspapersAdapter(
                        onNewspaperDownloadsTappedLambda,
                        formatterClass);
                // The handler receives both the fragment and the adapter it updates, and is
                // attached before the adapter is returned, so callers never get an adapter without
                // it.
                newspapersAdapter1.setDownloadStateHandler(new DownloadStateHandler(
                        inner0,
                        newspapersAdapter1));
                return newspapersAdapter1;
            }

            // Returns the "settings" store for the context
            default: {
                // The Context cast fails with ClassCastException for any other target class,
                // including a fragment passed with the wrong kind.
                Context context2 = (Context) target;
                Intrinsics.checkNotNullParameter(context2, "$context");
                return PreferenceFiles.open(context2, "settings");
            }
        }
    }
}
