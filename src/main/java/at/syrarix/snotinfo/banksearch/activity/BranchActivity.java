/*
 * Branch detail screen. It keeps the title, address and phone from the launching intent, resolves
 * the branch's coordinates through the application's selection map, and parses the user's position
 * from the application extras. It then starts a BranchDetailsTask with this activity as both
 * arguments and the object id as the only parameter.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;
import android.widget.ListView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;

public class BranchActivity extends BaseActivity {

	ListView hoursList;
	ListView servicesList;
	ListView competencesList;
	LinearLayout subbankProgressLayout;

	String address;
	String phone;
	String title;
	String detailText;

	String myLatitude;
	String myLongitude;
	String bankLatitude;
	String bankLongitude;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.maps_branch_details);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(R.string.branch_detail_filiale_title));
		}
		// Add, Set Data into Detailactivity
		String object_id = getIntent().getStringExtra("object_id");
		title = getIntent().getStringExtra("title");
		address = getIntent().getStringExtra("address");
		phone = getIntent().getStringExtra("phone");

		// The object id must exist in the branch map; the lookup result is used without a null
		// check.
		bankLatitude = String.valueOf(SvapApplication.getInstance().getSelection().getBranchMap().get(object_id).getLatitude());
		bankLongitude = String.valueOf(SvapApplication.getInstance().getSelection().getBranchMap().get(object_id).getLongitude());

		// mylng and mylat must be numeric strings in the application extras, or parseDouble throws
		// before the task starts.
		double mylng = Double.parseDouble((String) SvapApplication.getInstance().getExtras().get("mylng"));
		double mylat = Double.parseDouble((String) SvapApplication.getInstance().getExtras().get("mylat"));

		myLongitude = String.valueOf(mylng);
		myLatitude = String.valueOf(mylat);

		// The progress layout is looked up before the task is started.
		subbankProgressLayout = (LinearLayout) findViewById(R.id.subbank_prolayout);
		new BranchDetailsTask(this, this).execute(new String[] { object_id });
	}

}
