/*
 * Lets the user pick a spot for the shared current activity from a spinner, or type a new spot
 * name. When online with a last location, a background geocoder lookup fills in the country code,
 * and the city and location name if they are empty. Spots near that point are then fetched and
 * delivered to setSpots through SpotsResponseCallback. Offline, spots marked as sent are read from
 * the local store, sorted by name. On submit, a typed name takes priority over the spinner.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUSpot;
import be.cyvarix.suptrotters.models.SUSpotDao;
import be.cyvarix.suptrotters.models.SUTempLocation;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpotFragment extends SessionFragment implements AdapterView.OnItemSelectedListener {

    Spinner mSpinnerSpotName;
    private EditText mNewSpotName;
    private SpotAdapter mSpotsAdapter;
    /**
     * The same list object is handed to the adapter, so after the first call setSpots changes it
     * in place.
     */
    private ArrayList<SUSpot> mSpots;
    private TextWatcher onTextChangedSpot = new SpotNameTextWatcher(this);

    public SpotFragment() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_spot, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSpinnerSpotName = (Spinner) view.findViewById(R.id.c_spinner_spot_name);
        mNewSpotName = (EditText) view.findViewById(R.id.spot_tv);
        mNewSpotName.addTextChangedListener(onTextChangedSpot);

        loadSpotsOrLocation();

        // A saved name with no spot id was typed by the user, so it goes back into the text field.
        // Names that have an id come from a picked spot instead.
        if(currentActivity.getSpotName() != null && !currentActivity.getSpotName().isEmpty() && currentActivity.getSpotId() == null) {
            mNewSpotName.setText(currentActivity.getSpotName());

        }
    }

    private void loadSpotsOrLocation() {
        // Built on the main thread and then used inside the background task below.
        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext());

        // Online but with no last location, nothing is loaded and the spinner stays as it is.
        if (ActivityFormatter.isOnline(getActivity().getApplicationContext())) {
            SUTempLocation location = currentActivity.getLastLocation();
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // The geocoder may wait on the network, so it runs off the main thread; the address
                // is applied and the spots fetched back on it, even when the geocoder failed.
                new AsyncTask<Void, Void, List<Address>>() {
                    @Override
                    protected List<Address> doInBackground(Void... params) {
                        try {
                            // Asks for at most one address for the point.
                            return geocoder.getFromLocation(lat, lng, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Returning null makes onPostExecute skip the address part; it still
                            // fetches the spots.
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(List<Address> addressList) {
                        // The fragment may be gone by the time the geocoder answers.
                        if (!isAdded()) {
                            return;
                        }
                        if (addressList != null) {
                            for (Address address : addressList) {
                                if (address != null) {

                                    // The country code is always overwritten by the latest
                                    // address. City and location are filled only when empty, so
                                    // values set earlier are kept.
                                    currentActivity.setCountryCode(address.getCountryCode());
                                    if(address.getLocality() != null && (currentActivity.getCity() == null || currentActivity.getCity().isEmpty())) {
                                        currentActivity.setCity(address.getLocality());
                                    }

                                    if(currentActivity.getLocation() == null || currentActivity.getLocation().isEmpty()) {
                                        String city = address.getLocality();
                                        String country = address.getCountryName();
                                        // Locality "Lyon" with country "France" gives "Lyon -
                                        // France". With no country it gives "Lyon"; with no
                                        // locality it gives " - France".
                                        String locationName = (city != null ? city: "") + (country != null?" - "+country: "");
                                        currentActivity.setLocation(locationName);
                                    }
                                }
                            }

                        }
                        // Uses the activity's last location rather than the geocoded address.
                        // SpotFragment.this is needed because this code runs inside the anonymous
                        // task.
                        ApiRetriever.getInstance().fetchSpots(getActivity(), lat, lng, new SpotsResponseCallback(SpotFragment.this));
                    }
                }.execute();
            }
        } else {
            // Only spots with Sent true are read, in ascending name order; the empty array fills
            // the varargs.
            ArrayList<SUSpot> spots = new ArrayList<SUSpot>(SupTrotters.daoSession.getSUSpotDao().queryBuilder()
                    .where(SUSpotDao.Properties.Sent.eq(true), new WhereCondition[0]).orderAsc(new Property[]{SUSpotDao.Properties.Name})
                    .list());
            setSpots(spots);
        }
    }

    final void setSpots(ArrayList<SUSpot> spots) {
        // A null list is treated as empty, which clears the spinner.
        if(spots == null) {
            spots = new ArrayList<>();
        }
        if(mSpots == null) {
            // The first call adopts the given list; later calls copy into it, so the adapter keeps
            // seeing the same object.
            mSpots = spots;
        } else {
            mSpots.clear();
            mSpots.addAll(spots);
        }
        // Every listed spot is written to the local store in one transaction, replacing any row
        // with the same key.
        SupTrotters.daoSession.getSUSpotDao().insertOrReplaceInTx(mSpots);
        if(mSpotsAdapter == null) {
            mSpotsAdapter = new SpotAdapter(getActivity(), R.layout.spinner_item, mSpots);
            // The adapter is created only once; later calls just notify it of the change.
            mSpinnerSpotName.setAdapter(mSpotsAdapter);
        }else {
            mSpotsAdapter.notifyDataSetChanged();
       }

        if(currentActivity.getSpot() != null) {
            // Relies on SUSpot equality to find the activity's spot in the new list.
            int pos = mSpots.indexOf(currentActivity.getSpot());
            mSpinnerSpotName.setSelection(pos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no spot picked, the field shows the activity's spot name, and is cleared if that
        // name is null.
        if(currentActivity.getSpot() == null) {
            mNewSpotName.setText(currentActivity.getSpotName());
        }
    }


    @Override
    public boolean submitSession() {
            // A typed name wins: the spinner is ignored and only the name is stored.
            if(!mNewSpotName.getText().toString().isEmpty()) {
                currentActivity.setSpotName(mNewSpotName.getText().toString());
            } else {
                // -1 means nothing is selected, for example when the list is empty. The user is
                // told to pick a spot, and submission stops.
                if(mSpinnerSpotName.getSelectedItemPosition() == -1) {
                    Snackbar snackbar = Snackbar.with(getActivity())
                            .text(getActivity().getResources().getString(R.string.select_spot))
                            .colorResource(R.color.error_color)
                            .swipeToDismiss(true);
                    SnackbarManager.show(snackbar);
                    return false;
                } else {


                    SUSpot spot = (SUSpot) mSpinnerSpotName.getSelectedItem();

                    if(spot != null) {
                        currentActivity.setSpotId(spot.getId());
                        currentActivity.setSpotName(spot.getName());
                        String city = spot.getCity();
                        String country = spot.getCountry();
                        // Same "city - country" format as the geocoder path.
                        String locationName = (city != null ? city: "") + (country != null?" - "+country: "");
                        currentActivity.setLocation(locationName);
                        currentActivity.setCity(city);
                    }
                }
            }

        // Reached only once a name or a spot has been stored.
        return super.submitSession();
    }

    @Override
    public void onBack() {
        super.onBack();
        // Reloads the spots and location on return; setSpots then refreshes the existing adapter
        // instead of creating a new one.
        loadSpotsOrLocation();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
