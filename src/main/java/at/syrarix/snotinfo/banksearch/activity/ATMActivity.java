/*
 * Shows one ATM from the current search selection and lists every other ATM in that selection,
 * sorted by distance from the user. onCreate reads the object id, title and address from the
 * launching intent. It looks the ATM up in the application's branch map for its coordinates and
 * parses the user's position from the application extras. Each list row is a string map: the
 * SimpleAdapter binds some of its keys to views, and the click listener receives the same sorted
 * list. The map and route buttons get their listeners with this activity passed in.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.banksearch.model.BankBranch;
import at.syrarix.snotinfo.banksearch.util.DistanceCalculator;
import at.syrarix.snotinfo.banksearch.util.DistanceComparator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ATMActivity extends BaseActivity {

	String myLatitude;
	String myLongitude;
	String bankLatitude;
	String bankLongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_atm_details);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(R.string.branch_detail_bankomat_title));
		}

		SvapApplication app = SvapApplication.getInstance();

		// Add, Set Data into Detailactivity
		String object_id = getIntent().getStringExtra("object_id");
		String address = getIntent().getStringExtra("address");
		String title = getIntent().getStringExtra("title");

		// The object id must be present in the selection's branch map, because the lookup result
		// is dereferenced without a check.
		bankLatitude = String.valueOf(app.getSelection().getBranchMap().get(object_id).getLatitude());
		bankLongitude = String.valueOf(app.getSelection().getBranchMap().get(object_id).getLongitude());

		// The user's position is stored as strings under mylng and mylat; a missing value or a
		// non-numeric one makes parseDouble throw, and the screen fails to open.
		double mylng = Double.parseDouble((String) app.getExtras().get("mylng"));
		double mylat = Double.parseDouble((String) app.getExtras().get("mylat"));

		myLongitude = String.valueOf(mylng);
		myLatitude = String.valueOf(mylat);

		TextView textView = (TextView) findViewById(R.id.textName);
		textView.setText(title);

		TextView details = (TextView) findViewById(R.id.textDetail);
		details.setText(address);
		ListView subbanklist = (ListView) findViewById(R.id.subbankdetail_time);

		SimpleAdapter subbank = null;
		List<Map<String, String>> subbanks = new ArrayList<Map<String, String>>();
		ArrayList<BankBranch> locations = app.getSelection().getBranches();
		for (int i = 0; i < locations.size(); i++) {
			// Only entries of type BA, compared ignoring case, are listed, and the ATM being shown
			// is left out by its object id.
			if (locations.get(i).getType().equalsIgnoreCase("BA")) {
				if (!object_id.equalsIgnoreCase(locations.get(i).getObjectId())) {

					Map<String, String> item = new HashMap<String, String>();
					item.put("object_id", locations.get(i).getObjectId());
					item.put("title", locations.get(i).getTitle());
					item.put("type", locations.get(i).getType());
					item.put("phone", locations.get(i).getPhone());
					item.put("address", locations.get(i).getAddress());
					item.put("image", locations.get(i).getIcon());

					DistanceCalculator distanceCalculator = new DistanceCalculator();
					// The arguments are the listed ATM's latitude and longitude, then the user's,
					// and the result is treated as meters.
					double distance = distanceCalculator.distanceMeters(locations.get(i).getLatitude(), locations.get(i).getLongitude(), mylat, mylng);

					// The German locale groups with '.' and the pattern drops decimals, so 12345.6
					// is shown as "12.346 m".
					DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
					df.applyPattern("#,###,##0");

					String format = df.format(distance) + " m";
					item.put("distance", format);
					item.put("distanceDouble", String.valueOf(distance));

					subbanks.add(item);
				}
			}
		}

		// Sorting happens once every row is built; the adapter then binds title, image and
		// distance to text1, imageview1 and text2 in that order.
		Collections.sort(subbanks, new DistanceComparator());
		subbank = new SimpleAdapter(this, subbanks, R.layout.maps_bank_atm_list_item, new String[] { "title", "image", "distance" }, new int[] { R.id.text1, R.id.imageview1, R.id.text2 });

		subbanklist.setAdapter(subbank);
		// The listener gets the sorted list, so a clicked position indexes the same map that the
		// row displays.
		ATMItemClickListener listener = new ATMItemClickListener(this, subbanks);
		subbanklist.setOnItemClickListener(listener);

		// Image Button Maps
		findViewById(R.id.subbankdetail_gps).setOnClickListener(new ShowMapClickListener(this));

		// Image Button Routing
		findViewById(R.id.subbankdetail_route).setOnClickListener(new DirectionsClickListener(this));
	}

}
