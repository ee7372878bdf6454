/*
 * Lists transactions in a tabbed pager, one tab per product, for a period chosen from a dropdown.
 * Picking an entry stores its index and reloads the list. The first five entries mean today or the
 * last 7, 15, 30 or 90 days, and any later entry opens a date range dialog. Each load builds a new
 * pager adapter for the ISO day range and rebinds the tabs. The dropdown is rebuilt on view
 * creation and on each resume, which reapplies the stored period.
 */
package com.m4u.ayla.recharge.ui.transaction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.format.Formatters;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.home.HomeView;
import com.m4u.ayla.recharge.ui.transaction.adapter.ProductPagerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.Date;

public final class TransactionHomeFragment extends BaseFragment {

    @SuppressWarnings("NullableProblems")
    private HomeView listener;

    /**
     * Position in the transaction_filter_periods array. It lives in the fragment, so it outlasts
     * the view and setupPeriodFilter reapplies it. It must stay below the array length.
     */
    private int selectedPeriodIndex = 0;

    /**
     * Null until the first load, and replaced on every load.
     */
    @Nullable
    private TabLayoutMediator tabLayoutMediator;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_home, container, false);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeView) {
            // Only a HomeView host sets this. The dropdown adapter and the range dialog both need
            // its activity.
            listener = (HomeView) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the dropdown each time the screen returns and reloads the stored period.
        setupPeriodFilter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Date now = new Date();
        // Loads today before the dropdown exists; setupPeriodFilter then loads the stored period.
        loadTransactions(now, now);
        setupPeriodFilter();
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.COMPROVANTES, null, null);
    }

    private void setupPeriodFilter() {
        String[] periods = getResources().getStringArray(R.array.transaction_filter_periods);
        AutoCompleteTextView periodText = getView().findViewById(R.id.period_text);
        // Passing false stops this text from filtering the dropdown, so every period stays listed.
        periodText.setText(periods[selectedPeriodIndex], false);
        periodText.setDropDownBackgroundResource(R.color.white);
        periodText.setAdapter(new ArrayAdapter<>(listener.getActivity(), R.layout.item_transaction_filter_adapter, R.id.option_text, periods));
        periodText.setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, itemView, position, id) -> {
            // Stored before loading, so a later resume reapplies this choice.
            selectedPeriodIndex = position;
            onPeriodSelected(position);
        });
        onPeriodSelected(selectedPeriodIndex);
    }

    private void onPeriodSelected(int periodIndex) {
        switch (periodIndex) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                Date now = calendar.getTime();
                // Start and end are the same moment, which after ISO day formatting means today
                // only.
                loadTransactions(now, now);
                break;
            case 1:
                Calendar seven = Calendar.getInstance();
                filterLastDays(seven, 7);
                break;
            case 2:
                Calendar fifteen = Calendar.getInstance();
                filterLastDays(fifteen, 15);
                break;
            case 3:
                Calendar thirty = Calendar.getInstance();
                filterLastDays(thirty, 30);
                break;
            case 4:
                Calendar ninety = Calendar.getInstance();
                filterLastDays(ninety, 90);
                break;
            default:
                // Indexes 5 and above open the dialog. Its listener, built from the period field
                // and this fragment, handles the chosen range.
                AutoCompleteTextView periodText = getView().findViewById(R.id.period_text);
                DateRangeDialog dialog = new DateRangeDialog(listener.getActivity(), new TransactionPeriodListener(periodText, this));
                dialog.showDialog();
        }
    }

    private void filterLastDays(Calendar to, int days) {
        Calendar from = Calendar.getInstance();
        // from takes the calendar day of to and then steps back by days. Example: with days 7 and
        // today the 10th, from is the 3rd. add carries across months and years, so the 3rd minus 7
        // days lands in the previous month.
        from.set(Calendar.YEAR, to.get(Calendar.YEAR));
        from.set(Calendar.MONTH, to.get(Calendar.MONTH));
        from.set(Calendar.DAY_OF_MONTH, to.get(Calendar.DAY_OF_MONTH));
        from.add(Calendar.DAY_OF_MONTH, -days);
        Date fromDate = from.getTime();
        Date toDate = to.getTime();
        loadTransactions(fromDate, toDate);
        // The day count is logged as the event value.
        logEvent(
                AnalyticsEvents.EventCategory.LIST_ITEM,
                AnalyticsEvents.EventAction.CLICK,
                AnalyticsEvents.EventLabel.FILTRO_COMPROVANTES_PERIODO,
                days,
                null
        );
    }

    /**
     * A static entry point so code outside this class can load a custom range, since
     * loadTransactions is private. The fragment's view must exist when it is called.
     */
    public static void applyDateRange(TransactionHomeFragment fragment, Date fromDate, Date toDate) {
        fragment.loadTransactions(fromDate, toDate);
    }

    private void loadTransactions(@NotNull Date fromDate, @NotNull Date toDate) {
        // Dates are reduced to ISO day text, so the time of day has no effect. Each call replaces
        // the old pages with a new adapter.
        ProductPagerAdapter adapter = new ProductPagerAdapter(Formatters.formatIsoDate(fromDate), Formatters.formatIsoDate(toDate), this);
        ViewPager2 pager = getView().findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
        // Tab titles come from the product at each page position. The previous mediator lets go
        // of the pager and tabs first.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(tabLayout, pager, (tab, position) ->
                tab.setText(adapter.getProductAt(position).getText())
        );
        // attach() runs after setAdapter because TabLayoutMediator needs the pager's adapter when
        // it attaches.
        tabLayoutMediator.attach();
    }

}
