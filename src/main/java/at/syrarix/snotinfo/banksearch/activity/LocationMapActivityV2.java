/*
 * Shows bank branches near the user on a Google map and, in a second action-bar tab, as a list
 * sorted by distance. Location fixes pass from UserLocationListener into updateLocation. After
 * onStart and outside map mode, that method centres the camera, stores mylat and mylng in the
 * application extras and starts a branch search around the point. populateBranchList later reads
 * those same extras to compute distances. When opened with the "karte" extra, map mode instead
 * shows only the branch whose object_id is in the application extras. Markers are tracked in two
 * maps keyed by marker id, which the click listeners and clearMarkers rely on.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.activity.BaseSvapActivity;
import at.syrarix.snotinfo.activity.StartActivity;
import at.syrarix.snotinfo.banksearch.model.BankBranch;
import at.syrarix.snotinfo.banksearch.util.DistanceCalculator;
import at.syrarix.snotinfo.banksearch.util.DistanceComparator;
import at.syrarix.snotinfo.banksearch.util.MercatorConverter;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LocationMapActivityV2 extends BaseSvapActivity {
    public static final String CLOSE_APP_ACTION = "close-app";
    public static final String MIME_TYPE_IMAGE = "image/*";
    private static final String KEY_MAP_MODE = "karte";
    private static final String KEY_SELECTED_TAB = "selected_tab";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    /**
     * Static, so every instance shares one Criteria; onCreate sets its accuracy, power and bearing
     * options again before updates are requested.
     */
    private static final Criteria locationCriteria = new Criteria();
    /**
     * Tags that let MapListTabListener tell the map tab from the list tab.
     */
    static final Object MAP_TAB_TAG = "map";
    static final Object LIST_TAB_TAG = "list";
    private SupportMapFragment mapFragment;
    private ActionBar actionBar;
    private LocationManager locationManager;
    private final com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter = new MarkerInfoAdapter(this);
    final UserLocationListener locationListener = new UserLocationListener(this);
    private final ActionBar.TabListener tabListener = new MapListTabListener(this);
    private final com.google.android.gms.maps.GoogleMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
    private final com.google.android.gms.maps.GoogleMap.OnMapClickListener mapClickListener = new MapClickListener(this);
    private final com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener infoWindowClickListener = new InfoWindowClickListener(this);
    private final View.OnKeyListener searchKeyListener = new SearchKeyListener(this);
    private final AdapterView.OnItemClickListener listItemClickListener = new ResultItemClickListener(this);
    private CloseAppReceiver closeAppReceiver;
    /**
     * Set in onStart; until it is true, updateLocation only stores the location.
     */
    private boolean started;
    private ListView branchListView;
    /**
     * Maps marker id to BankBranch; MarkerClickListener reads it to find the clicked branch.
     */
    final Map markerBranches = new HashMap();
    /**
     * Maps marker id to Marker, kept so clearMarkers can take each marker off the map.
     */
    private final Map markerObjects = new HashMap();
    final List<BankBranch> visitedBranches = new ArrayList<BankBranch>();
    BankBranch selectedBranch;
    SvapApplication app = SvapApplication.getInstance();
    EditText searchField;
    RelativeLayout searchContainer;
    View mapView;
    View listView;
    ArrayList<HashMap<String, String>> branchItems;
    LatLng location;
    String mapMode;
    LayoutInflater layoutInflater;
    /**
     * True when onCreate found non-zero saved or passed coordinates. Only then does
     * onSaveInstanceState write the location and onStart repeat updateLocation.
     */
    Boolean restoredFromCoords = false;
    /**
     * Set once checkLocationProviders finds GPS or network enabled; onStart then requests updates
     * again instead of re-checking.
     */
    boolean locationAvailable;

    Location createLocation(Double lat, Double lng) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        return loc;
    }

    /**
     * Both maps use the same marker id as key, which keeps markerBranches and markerObjects in
     * step for clicks and clearMarkers.
     */
    void showBranchMarker(BankBranch branch) {
        MarkerOptions mopt = createMarkerOptions(branch);
        com.google.android.gms.maps.model.Marker mark = getMap().addMarker(mopt);
        this.markerBranches.put(mark.getId(), branch);
        this.markerObjects.put(mark.getId(), mark);
    }

    void searchNearbyBranches(LatLng location) {
        MercatorConverter converter = new MercatorConverter();
        // The area comes from MercatorConverter.getSearchCorners for this radius around the point.
        // The search itself is posted to the UI thread as NearbyBranchSearch.
        int radius = 5000;
        Double[] area = converter.getSearchCorners(location.latitude, location.longitude, radius);
        runOnUiThread(new NearbyBranchSearch(this, area));
    }

    private MarkerOptions createMarkerOptions(BankBranch branch) {
        LatLng latlng = new LatLng(branch.getLatitude(), branch.getLongitude());
        MarkerOptions mopt = new MarkerOptions();
        mopt.draggable(false)
                .position(latlng)
                .title(branch.getTitle())
                .snippet(branch.getAddress() + (branch.getPhone() != null ? "\n" + branch.getPhone() : ""))
                .alpha(0.7f);
        String branchType = branch.getType();
        // Type "BA", in any letter case, gets a green default marker (hue 120); every other type
        // gets red (hue 0).
        if (branchType.equalsIgnoreCase("BA")) {
            mopt.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(120));
        } else {
            mopt.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0f));
        }
        return mopt;
    }

    void updateLocation(LatLng currentLocation) {
        location = currentLocation;
        // A null location, a call before onStart and map mode all stop here once the field is
        // stored. For example, onCreate's restored coordinates only set location, and the search
        // runs when onStart calls this again.
        if (currentLocation != null && this.started && ! isMapMode()) {
            // Dropping object_id means a later map-mode start no longer shows a previously
            // selected branch.
            SvapApplication.getInstance().getExtras().remove("object_id");
            moveCameraTo(currentLocation);
            app.getExtras().put("mylat", String.valueOf(currentLocation.latitude));
            app.getExtras().put("mylng", String.valueOf(currentLocation.longitude));
            searchNearbyBranches(currentLocation);
        }
    }

    private void checkLocationProviders() {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With both providers off a dialog is shown and locationAvailable stays false, so the next
        // onStart checks again.
        if (! gps && ! network) {
            ErrorDialogs.showGpsDisabled(this);
        } else {
            locationAvailable = true;
        }
    }

    private void moveCameraTo(LatLng target) {
        // Zoom level 15, centred on the target point.
        com.google.android.gms.maps.CameraUpdate camera = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(target, 15);
        getMap().moveCamera(camera);
    }

    private void initViews() {
        mapView = findViewById(R.id.viewMap);
        listView = findViewById(R.id.viewList);
        searchContainer = (RelativeLayout) findViewById(R.id.map_search);
        searchField = (EditText) findViewById(R.id.map_search_field);
        searchField.setOnKeyListener(searchKeyListener);
        branchListView = (ListView) findViewById(R.id.bank_atm_listview);
        // The fragment must be found before the getMap calls below, which return null without it.
        mapFragment = (SupportMapFragment) (getSupportFragmentManager().findFragmentById(R.id.mapFragment));
        getMap().setInfoWindowAdapter(infoWindowAdapter);
        getMap().setOnMarkerClickListener(markerClickListener);
        getMap().setOnInfoWindowClickListener(infoWindowClickListener);
        getMap().setOnMapClickListener(mapClickListener);
        branchListView.setOnItemClickListener(listItemClickListener);
    }

    private void startLocationUpdates() {
        // A new LocationManager is fetched on each call; onDestroy removes the listener from the
        // last one.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks for updates at most every 1000 ms and 50 m, with the provider chosen by
            // locationCriteria and delivery on the calling thread's looper. A failure is only
            // logged, and the listener is still set as the map's location source.
            locationManager.requestLocationUpdates(1000L, 50F, locationCriteria, locationListener, Looper.myLooper());
        } catch (Exception e) {
            Log.e(SvapApplication.LOG_TAG, "Error during location service initialization.", e);
        }
        getMap().setLocationSource(locationListener);
    }

    final void clearMarkers() {
        // Each marker is removed from the map before all three collections are emptied.
        for (Map.Entry e : (Set<Map.Entry>) markerObjects.entrySet()) {
            com.google.android.gms.maps.model.Marker marker = (com.google.android.gms.maps.model.Marker) e.getValue();
            marker.remove();
        }
        markerBranches.clear();
        visitedBranches.clear();
        markerObjects.clear();
    }

    /**
     * KEY_MAP_MODE is both the extra key and the value that means map mode, matching the
     * "karte"/"karte" pair ShowMapListener sends.
     */
    final boolean isMapMode() {
        return KEY_MAP_MODE.equalsIgnoreCase(mapMode);
    }

    final com.google.android.gms.maps.GoogleMap getMap() {
        // Null when no map fragment was found; onKeyDown checks for this before moving the camera.
        return mapFragment != null ? mapFragment.getMap() : null;
    }

    final void populateBranchList() {
        // Without a current selection nothing is built, and any earlier adapter stays in place.
        if (SvapApplication.getInstance().getSelection() != null) {
            ArrayList<BankBranch> branchList = SvapApplication.getInstance().getSelection().getBranches();
            // Expects mylat and mylng in the application extras, as updateLocation stores them.
            double myLng = Double.parseDouble((String) SvapApplication.getInstance().getExtras().get("mylng"));
            double myLt = Double.parseDouble((String) SvapApplication.getInstance().getExtras().get("mylat"));

            branchItems = new ArrayList();

            for (BankBranch branch : branchList) {

                HashMap<String, String> row = new HashMap<String, String>();

                row.put("object_id", branch.getObjectId());
                row.put("title", branch.getTitle());
                row.put("type", branch.getType());
                row.put("phone", branch.getPhone());
                row.put("address", branch.getAddress());
                row.put("image", branch.getIcon());

                DistanceCalculator calc = new DistanceCalculator();
                double lng = branch.getLongitude();
                double lt = branch.getLatitude();
                DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
                // Uses German grouping with no decimals, e.g. 1234.6 becomes "1.235 m", since
                // DecimalFormat rounds half-even.
                df.applyPattern("#,###,##0");
                double distance = calc.distanceMeters(lt, lng, myLt, myLng);
                row.put("distance", df.format(distance) + " m");
                // Keeps the unformatted distance as text next to the display string, which has
                // grouping dots and a unit.
                row.put("distanceDouble", String.valueOf(distance));
                branchItems.add(row);
            }

            // Sorted with DistanceComparator before binding; each row shows title, icon and
            // distance.
            Collections.sort(branchItems, new DistanceComparator());

            SimpleAdapter adapter = new SimpleAdapter(
                    this, branchItems, R.layout.maps_bank_atm_list_item,
                    new String[]{"title", "image", "distance"}, new int[]{
                    R.id.text1, R.id.imageview1, R.id.text2});

            branchListView.setAdapter(adapter);
        }
    }

    /**
     * Starts an explicit intent to targetClass in this app's package. Every extra value must be a
     * String, since each one is cast before putExtra.
     */
    public void openActivity(Class targetClass, Map extras) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(SvapApplication.getInstance().getPackageName(), targetClass.getName());
        intent.setComponent(cn);
        if (extras != null) {
            for (String key : (Set<String>) extras.keySet()) {
                intent.putExtra(key, (String) extras.get(key));
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map_activity_v2);

        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        locationCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        locationCriteria.setPowerRequirement(Criteria.POWER_LOW);
        locationCriteria.setBearingRequired(true);
        locationCriteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);

        initViews();

        int activeTab = 0;
        // Saved state takes precedence over the launch intent's extras.
        Bundle data = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (data != null) {
            double lat = data.getDouble(KEY_LAT, 0D);
            double lng = data.getDouble(KEY_LNG, 0D);
            // A zero in either coordinate counts as absent, e.g. lat 48.2 with lng 0 is ignored.
            // The pending location passes the point to the listener as a GPS-provider Location.
            if (lat != 0D && lng != 0D) {
                restoredFromCoords = true;
                updateLocation(new LatLng(lat, lng));
                Location loc = createLocation(lat, lng);
                locationListener.setPendingLocation(loc);
            }
            mapMode = data.getString(KEY_MAP_MODE);
            activeTab = data.getInt(KEY_SELECTED_TAB, 0);
        }

        if (mapMode == null) {
            // An empty mode keeps isMapMode false without a null check.
            mapMode = "";
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.branch_search_title));
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            // Tab order matters: the map tab is position 0 and the list tab is 1, matching the
            // saved KEY_SELECTED_TAB index.
            actionBar.addTab(actionBar.newTab()
                    .setTabListener(tabListener)
                    .setText(R.string.branch_search_map_button_title)
                    .setTag(MAP_TAB_TAG));
            actionBar.addTab(actionBar.newTab()
                    .setTabListener(tabListener)
                    .setText(R.string.branch_search_list_button_title)
                    .setTag(LIST_TAB_TAG));
            ActionBar.Tab activeTabObj = actionBar.getTabAt(activeTab);
            actionBar.selectTab(activeTabObj);
        }

        closeAppReceiver = new CloseAppReceiver(this);
        registerReceiver(closeAppReceiver, IntentFilter.create(CLOSE_APP_ACTION, MIME_TYPE_IMAGE));

        startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        // Undoes the location request and receiver registration made in onCreate.
        locationManager.removeUpdates(locationListener);
        locationManager = null;

        if (closeAppReceiver != null) {
            unregisterReceiver(closeAppReceiver);
            closeAppReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.google.android.gms.maps.CameraUpdate camera;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // D-pad down zooms out and up zooms in. Both keys are reported as handled even
                // when there is no map.
                camera = com.google.android.gms.maps.CameraUpdateFactory.zoomOut();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                camera = com.google.android.gms.maps.CameraUpdateFactory.zoomIn();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        if (getMap() != null) {
            getMap().moveCamera(camera);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, StartActivity.class);
                // CLEAR_TOP returns to an existing StartActivity in the back stack and closes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_MAP_MODE, mapMode);
        // Coordinates are saved only when the activity started from coordinates; otherwise a
        // restore waits for fresh fixes.
        if (restoredFromCoords) {
            outState.putDouble(KEY_LAT, location.latitude);
            outState.putDouble(KEY_LNG, location.longitude);
        }
        if (actionBar != null) {
            outState.putInt(KEY_SELECTED_TAB, actionBar.getSelectedTab().getPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must come before updateLocation, which does nothing until started is true.
        this.started = true;
        if (restoredFromCoords) {
            updateLocation(location);
        }
        // Map mode needs a selection and a non-empty extras map. The branch is then looked up by
        // object_id in the selection's branch map.
        if (isMapMode() && app.getSelection() != null && ! app.getExtras().isEmpty()) {
            String selobj = (String) app.getExtras().get("object_id");

            if (! TextUtils.isEmpty(selobj)) {
                // Existing markers are cleared so that only the chosen branch shows.
                clearMarkers();

                BankBranch branch = app.getSelection().getBranchMap().get(selobj);
                visitedBranches.add(branch);
                showBranchMarker(branch);
                Double lat = branch.getLatitude();
                Double lng = branch.getLongitude();
                moveCameraTo(new LatLng(lat, lng));
            }
        } else if (locationAvailable) {
            startLocationUpdates();
        } else {
            checkLocationProviders();
        }
    }


}
