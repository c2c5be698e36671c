/*
 * Drives the flight schedule screen (section 1) against the MOBILEWEB server. The server repeats
 * each timetable row for yesterday, today and tomorrow, sorted by scheduled time, and reports
 * actual times only for flights already past. The UI checks read the static list, date and year
 * fields of FragmentFragmentFlightScheduleImpl through small helpers. FlightSchedulePresenter's
 * header insertion and FlightSchedule.parseJSON are also checked directly, with the static arrival
 * list set by hand. Expected dates and the selected row come from the current clock, so they
 * change from run to run.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alririx.maldives.activities.MainActivity;
import com.alririx.maldives.adapter.FlightScheduleArrayAdapter;
import com.alririx.maldives.fragments.FragmentFragmentFlightScheduleImpl;
import com.alririx.maldives.model.FlightSchedule;
import com.alririx.maldives.presenter.FlightSchedulePresenter;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** Jobs 3 to 8: the flight schedule screen on the stand-in's timetable, and the rules under it. */
public class FlightScheduleTest extends AppTestBase {

    /**
     * Every screen check starts here, so the list is already filled and the progress window
     * closed.
     */
    private static MainActivity openSchedule() {
        MainActivity activity = openSection(1);
        awaitLoaded();
        return activity;
    }

    /**
     * Reads the adapter through the fragment's static list field, not through the activity's
     * views.
     */
    private static FlightScheduleArrayAdapter schedule() {
        return (FlightScheduleArrayAdapter) FragmentFragmentFlightScheduleImpl.mFlightList.getAdapter();
    }

    /**
     * Passing null as the recycled view makes the adapter build a fresh row each time, so no
     * earlier row's state carries over.
     */
    private static View row(int position) {
        return schedule().getView(position, null, FragmentFragmentFlightScheduleImpl.mFlightList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Header rows put spaces inside the parentheses around the weekday; the date picker's entries
     * do not.
     */
    private static String header(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd MMM yyyy( EEEE )", Locale.ENGLISH));
    }

    @Test
    public void showsArrivalsOfThreeDaysUnderDateHeaders() {
        MainActivity activity = openSchedule();
        assertEquals("Flight Schedule", text(activity.findViewById(android.R.id.content), R.id.toolbar_title));
        assertFalse(ApplContextParameters.getInstance().isShowing());

        // A header, then the six arrivals of each day.
        assertEquals(21, schedule().getCount());
        LocalDate today = LocalDate.now();
        // Three days, each one header followed by six arrivals, gives 21 rows, with the headers at
        // positions 0, 7 and 14.
        assertEquals(header(today.minusDays(1)), text(row(0), R.id.date_text));
        assertEquals(header(today), text(row(7), R.id.date_text));
        assertEquals(header(today.plusDays(1)), text(row(14), R.id.date_text));

        // Row 8 is the first row after today's header, so it is today's earliest arrival, since
        // the server sorts by scheduled time.
        View q2 = row(8);
        assertEquals("Q2101", text(q2, R.id.flight_code));
        assertEquals("TRV", text(q2, R.id.origin));
        assertEquals("MLE", text(q2, R.id.destination));
        assertEquals("STA", text(q2, R.id.lbl_scheduleTime));
        // The scheduled time is shown with a leading space.
        assertEquals(" 01:10", text(q2, R.id.scheduleTime));
        assertEquals(R.drawable.q2, shadowOf(((ImageView) q2.findViewById(R.id.flight_logo_image)).getDrawable())
                .getCreatedFromResId());

        // The list opens at today's next arrival.
        String[] times = { "01:10", "09:25", "11:40", "14:20", "18:50", "22:15" };
        // Truncating to minutes makes a flight due in the current minute count as the next one.
        // The loop picks the first time not before now, at row 8 + i. If every time has passed,
        // nothing is asserted.
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (int i = 0; i < times.length; i++) {
            if (!LocalTime.parse(times[i]).isBefore(now)) {
                assertEquals(8 + i, FragmentFragmentFlightScheduleImpl.mFlightList.getSelectedItemPosition());
                break;
            }
        }

        // A carrier without a logo shows its code instead.
        View noLogo = row(11);
        assertEquals(View.GONE, noLogo.findViewById(R.id.flight_logo_image).getVisibility());
        assertEquals("VQ", text(noLogo, R.id.carrier_name));
    }

    @Test
    public void departuresUseTheirOwnListAndLabels() {
        MainActivity activity = openSchedule();
        // The departure button swaps in a separate list, also 21 rows. Row 1 is yesterday's first
        // departure, labelled with STD/ATD instead of STA.
        activity.findViewById(R.id.btn_flight_departure).performClick();
        assertEquals(21, schedule().getCount());
        View first = row(1);
        assertEquals("Q2102", text(first, R.id.flight_code));
        assertEquals("STD", text(first, R.id.lbl_scheduleTime));
        assertEquals("ATD", text(first, R.id.lbl_actualTime));
    }

    @Test
    public void searchFiltersByFlightElseByOriginOrDestination() {
        MainActivity activity = openSchedule();
        EditText search = (EditText) activity.findViewById(R.id.edit_flight_search);
        // The lower-case query still matches Q2101, so matching ignores case. It leaves three
        // headers plus one Q2101 per day (6 rows). The item holds the flight number without its
        // carrier.
        search.setText("q2101");
        assertEquals(6, schedule().getCount());
        assertTrue(schedule().getItem(0).isHeader());
        assertEquals("101", schedule().getItem(1).getFlightNumber());

        // No flight is called "gan": arrivals match their origin, departures their destination.
        search.setText("gan");
        assertEquals(6, schedule().getCount());
        assertEquals("301", schedule().getItem(1).getFlightNumber());
        activity.findViewById(R.id.btn_flight_departure).performClick();
        assertEquals("302", schedule().getItem(1).getFlightNumber());
    }

    @Test
    public void pickingADateMovesTheListToItsHeader() {
        MainActivity activity = openSchedule();
        Spinner dates = (Spinner) activity.findViewById(R.id.spin_flight_date);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Spinner entries use no spaces inside the parentheses, unlike the list headers.
        String entry = tomorrow.format(DateTimeFormatter.ofPattern("dd MMM yyyy(EEEE)", Locale.ENGLISH));
        assertEquals(3, dates.getCount());
        // The picker lists the dates in calendar order, tomorrow last, also at a month's end.
        dates.setSelection(2);
        idle();
        assertEquals(entry, dates.getSelectedItem());
        // Choosing a date also stores it as dd/MM/yyyy in cur_day, and the two-digit year in
        // spin_year.
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), FragmentFragmentFlightScheduleImpl.cur_day);
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("yy")), FragmentFragmentFlightScheduleImpl.spin_year);
        // Tomorrow's header sits at position 14, after two days of 7 rows each.
        assertEquals(14, FragmentFragmentFlightScheduleImpl.mFlightList.getSelectedItemPosition());
    }

    @Test
    public void refreshIconDownloadsAgain() {
        // Opening the schedule twice makes two screens. The progress window must then be built on
        // the second activity, checked through its base context.
        openSchedule();
        // A second screen shows the progress in its own window, not in the first screen's.
        MainActivity activity = openSchedule();
        ListAdapter before = schedule();
        activity.findViewById(R.id.img_main_refresh).performClick();
        assertTrue(ApplContextParameters.getInstance().isShowing());
        assertSame(activity, ((ContextWrapper) ApplContextParameters.getInstance().getContext()).getBaseContext());
        awaitLoaded();
        // A refresh installs a new adapter instead of refilling the old one.
        assertNotSame(before, schedule());
        assertEquals(21, schedule().getCount());
    }

    @Test
    public void legendShowsTheManifestIcon() {
        MainActivity activity = openSchedule();
        ListView legend = (ListView) activity.findViewById(R.id.list_flight_legend);
        View entry = legend.getAdapter().getView(0, null, legend);
        assertEquals("Manifest", text(entry, R.id.textView_legendtext));
        assertEquals(R.drawable.ic_manifest, shadowOf(((ImageView) entry.findViewById(R.id.imageView_legendicon))
                .getDrawable()).getCreatedFromResId());
    }

    /**
     * Only the date is set, in the same ddMMyy form the server sends.
     */
    private static FlightSchedule flight(String date) {
        FlightSchedule flight = new FlightSchedule();
        flight.setDateOfCargo(date);
        return flight;
    }

    @Test
    public void presenterAddsOneHeaderPerDateOnce() {
        List<FlightSchedule> arrivals = new ArrayList<>();
        arrivals.add(flight("161226"));
        arrivals.add(flight("161226"));
        arrivals.add(flight("171226"));
        FlightSchedule.setArrivalFlightSchedule(arrivals);
        // The view is null, so only the list building is exercised. The second call must not add
        // headers again: three flights plus one header for each of the two dates gives 5, with the
        // second date's header at index 3.
        FlightSchedulePresenter presenter = new FlightSchedulePresenter(null);
        presenter.getFlightSchedule(0, "");
        List<FlightSchedule> list = presenter.getFlightSchedule(0, "");
        assertEquals(5, list.size());
        assertTrue(list.get(0).isHeader());
        assertFalse(list.get(2).isHeader());
        assertTrue(list.get(3).isHeader());
        assertEquals("171226", list.get(3).getDateOfCargo());
    }

    @Test
    public void rowsOfOtherDaysOrWithoutATimeArePassedOver() {
        MainActivity activity = openSchedule();
        // An old arrival with no schedule time yet, ahead of the stand-in's three days.
        FlightSchedule old = flight("010120");
        old.setFlightCarrier("Q2");
        old.setFlightNumber("100");
        FlightSchedule.getArrivalFlightSchedule().add(0, old);
        activity.findViewById(R.id.btn_flight_departure).performClick();
        activity.findViewById(R.id.btn_flight_arrival).performClick();
        assertEquals(23, schedule().getCount());

        // The header of that day has no text; picking tomorrow still reaches tomorrow's header.
        Spinner dates = (Spinner) activity.findViewById(R.id.spin_flight_date);
        // The two extra rows push tomorrow's header from 14 to 16, and the picker still finds it.
        dates.setSelection(2);
        idle();
        assertEquals(16, FragmentFragmentFlightScheduleImpl.mFlightList.getSelectedItemPosition());
    }

    @Test
    public void parseJsonReportsNoDataAndBadReplies() {
        FlightSchedule noFlights = new FlightSchedule();
        // res_type "1" means no flights. This is not flagged as an error; only the shared server
        // message becomes DATA_NOT_FOUND.
        noFlights.parseJSON("{\"res_type\":\"1\"}");
        assertFalse(noFlights.isError());
        assertEquals(Constants.DATA_NOT_FOUND, Constants.SERVERMESSAGE);

        FlightSchedule notAnArray = new FlightSchedule();
        // flightDetails that is not an array is an error, and the object's own message is
        // DATA_NOT_FOUND.
        notAnArray.parseJSON("{\"res_type\":\"0\",\"flightDetails\":\"none\"}");
        assertTrue(notAnArray.isError());
        assertEquals(Constants.DATA_NOT_FOUND, notAnArray.getMessage());

        FlightSchedule missingFields = new FlightSchedule();
        // An entry missing its fields is an error with the generic ERROR message.
        missingFields.parseJSON("{\"res_type\":\"0\",\"flightDetails\":[{\"ad_status\":\"arr\"}]}");
        assertTrue(missingFields.isError());
        assertEquals(Constants.ERROR, missingFields.getMessage());
    }

    @Test
    public void offlineShowsTheInternetWarning() {
        // Offline, this screen shows a string resource, not the NETWORK_MSG constant used by the
        // FAQ screen.
        goOffline();
        openSchedule();
        assertEquals(ApplContextParameters.getAppContext().getString(R.string.lbl_internet_required_functionality),
                latestWarning().getContentText());
    }
}
