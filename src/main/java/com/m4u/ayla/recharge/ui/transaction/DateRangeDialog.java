/*
 * Shows a full-screen dialog where the user picks a start day and an end day with platform date
 * pickers, then hands the range to a listener. Clicking a field opens a picker. The picker's
 * callback stores the date and writes its formatted text into that field. Confirm checks the order
 * of the two days. A start after the end raises an error dialog; otherwise the listener gets both
 * dates and the dialog closes. Both dates start as the moment of construction, so confirming
 * without picking sends today as both start and end.
 */
package com.m4u.ayla.recharge.ui.transaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.dialog.ErrorDialog;
import com.m4u.ayla.recharge.format.Formatters;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeDialog extends DialogFragment {

    /**
     * Used for the action bar, the date pickers, the error dialog and the fragment manager.
     * onViewCreated and showDialog cast it, so it must be an AppCompatActivity.
     */
    private final Activity activity;
    /**
     * Called only from onConfirmClicked, and only after the order check passes.
     */
    private final OnRangeSelectedListener listener;

    /**
     * Both dates keep a time of day, because the pickers change only the year, month and day of
     * the current moment.
     */
    private Date startDate;

    private Date endDate;

    public DateRangeDialog(@NotNull Activity activity, @NotNull OnRangeSelectedListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.endDate = new Date();
        this.startDate = new Date();
    }

    /**
     * The FragmentManager re-creates a dialog through this constructor. The activity and listener
     * are not kept, so such a copy closes at once (see onCreateView).
     */
    public DateRangeDialog() {
        this(null, null);
    }

    /**
     * Static setters used by the picker callbacks. They store the date as given, and the order
     * check waits for confirm.
     */
    public static void setStartDate(DateRangeDialog dialog, Date startDate) {
        dialog.startDate = startDate;
    }

    public static void setEndDate(DateRangeDialog dialog, Date endDate) {
        dialog.endDate = endDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the window, for the full-screen theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null means onViewCreated is not called, so its casts of the activity do not
        // run for this copy.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        return inflater.inflate(R.layout.fragment_date_range, container, false);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout's toolbar acts as the title, so the window's own title bar is removed.
        // requestWindowFeature must come before the content view is set, which the DialogFragment
        // does later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Makes the dialog's toolbar the host activity's support action bar so the up arrow shows.
        // Its navigation click closes only this dialog.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        View root = getView();
        appCompatActivity.setSupportActionBar((Toolbar) (root == null ? null : root.findViewById(R.id.toolbar)));
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        ((Toolbar) getView().findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onCloseClicked);
        getView().findViewById(R.id.yes_button).setOnClickListener(this::onConfirmClicked);
        // Clicking a date field opens a picker instead of taking typed input.
        getView().findViewById(R.id.first_date_text).setOnClickListener(this::onStartDateClick);
        getView().findViewById(R.id.last_date_text).setOnClickListener(this::onEndDateClick);
    }

    private void showDatePicker(Function1<Date, Unit> onSelectDate) {
        // The picker opens on today every time, not on an earlier choice. The same Calendar is
        // reused in the callback, so the picked day keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year1, month1, dayOfMonth) -> {
            // Month is zero-based in both Calendar and the picker callback, so it passes through
            // unchanged.
            calendar.set(year1, month1, dayOfMonth);
            Date date = calendar.getTime();
            onSelectDate.invoke(date);
        }, year, month, day);
        dialog.show();
        // The buttons can be styled only after show(), since getButton returns null before the
        // dialog is built.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    private void onStartDateClick(View view) {
        showDatePicker(date -> {
            // Stores the date before showing it. The field text is for display only, and confirm
            // reads the stored field.
            setStartDate(this, date);
            TextInputEditText startDateEdit = getView().findViewById(R.id.first_date_text);
            startDateEdit.setText(Formatters.formatDate(date));
            return Unit.INSTANCE;
        });
    }

    private void onEndDateClick(View view) {
        showDatePicker(date -> {
            setEndDate(this, date);
            TextInputEditText endDateEdit = getView().findViewById(R.id.last_date_text);
            endDateEdit.setText(Formatters.formatDate(date));
            return Unit.INSTANCE;
        });
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // Compared by calendar day (ISO yyyy-MM-dd text), so the same day is accepted whatever the
        // time of day. On error this dialog stays open for another choice.
        if (Formatters.formatIsoDate(startDate).compareTo(Formatters.formatIsoDate(endDate)) > 0) {
            // Example: with the start one day after the end, the start text sorts after the end
            // text, compareTo is positive and this error shows. Zero-padded year-month-day text
            // sorts in date order, so a string comparison is enough.
            ErrorDialog.Builder builder = new ErrorDialog.Builder(activity);
            builder.setTitle(R.string.error_date_between_title);
            builder.setMessage(R.string.error_date_between_message);
            builder.setButtonText(R.string.transaction_close_button);
            new ErrorDialog(builder).show();
        } else {
            listener.onRangeSelected(startDate, endDate);
            // Closes only after the listener returns.
            dismiss();
        }
    }

    public void showDialog() {
        // Showing goes through the support fragment manager, so the activity must be a
        // FragmentActivity.
        super.show(((FragmentActivity) activity).getSupportFragmentManager(), getTag());
    }

    /**
     * Receives the start and the end in that order, with the start never after the end by calendar
     * day.
     */
    public interface OnRangeSelectedListener {
        void onRangeSelected(Date from, Date to);
    }
}
