/*
 * Loads a branch's details in the background and fills BranchActivity's detail screen with them.
 * The constructor shows the progress layout and loading title right away. doInBackground passes
 * the string params to fetchBranchDetails, and its result (a ServiceResult or the caught
 * exception) reaches onPostExecute. There a failure check runs first. An "ok" status then turns
 * hours, services and competences into row maps bound to three lists, starts BranchPictureTask
 * when a picture id is present, and wires the phone, map and route buttons to listeners that reach
 * branchActivity through this task.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.banksearch.api.BranchRepository;
import at.syrarix.snotinfo.banksearch.api.ServiceResult;
import at.syrarix.snotinfo.banksearch.config.ServiceConfig;
import at.syrarix.snotinfo.banksearch.model.BranchDetails;
import at.syrarix.snotinfo.banksearch.model.OpeningHours;
import at.syrarix.snotinfo.banksearch.model.ServiceItem;
import at.syrarix.snotinfo.banksearch.common.ServiceTask;
import at.syrarix.snotinfo.banksearch.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class BranchDetailsTask extends ServiceTask {
    final BranchActivity branchActivity;
    /**
     * Three row lists in fixed order: index 0 is hours, 1 is services and 2 is competences. The
     * adapters below read them by these positions.
     */
    ArrayList sectionData;

    public BranchDetailsTask(BranchActivity branchActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.branchActivity = branchActivity;
        this.branchActivity.subbankProgressLayout.setVisibility(View.VISIBLE);
        this.branchActivity.showLoadingTitle();
    }

    /**
     * params[0] is the branch id given to the repository. Any exception is returned as the result
     * rather than thrown, so onPostExecute receives it and handleFailure can deal with it.
     */
    protected Object fetchBranchDetails(String... params) {
        Object result;
        try {
            result = new BranchRepository().fetchBranchDetails(params[0]);
        } catch (Exception e) {
            result = e;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchBranchDetails((String[]) params);
    }

    @Override
    protected void onPostExecute(Object resultModel) {

        // handleFailure comes from ServiceTask; when it returns true nothing below runs, not even
        // the scroll reset.
        if (handleFailure(resultModel)) {
            return;
        }

        ServiceResult result = (ServiceResult) resultModel;
        if (result.matchesStatus("ok")) {
            sectionData = new ArrayList();
            BranchDetails details = (BranchDetails) result.getPayload();

            ArrayList hourRows = new ArrayList();

            // Each hours entry becomes one row whose keys must match the from-array of the hours
            // adapter below, e.g. "servicetimes.am_time" holds getFromTime and is shown in
            // R.id.am_time.
            for (int i = 0; i < details.getHours().size(); i++) {
                HashMap<String, String> row = new HashMap<String, String>();
                row.put("servicetimes.day", ((OpeningHours) details.getHours().get(i)).getDay());
                row.put("servicetimes.am_time", ((OpeningHours) details.getHours().get(i)).getFromTime());
                row.put("servicetimes.pm_time", ((OpeningHours) details.getHours().get(i)).getToTime());
                hourRows.add(row);
            }

            ArrayList serviceRows = new ArrayList();

            for (int i = 0; i < details.getServices().size(); i++) {
                HashMap<String, String> row = new HashMap<String, String>();
                row.put("services.title", ((ServiceItem) details.getServices().get(i)).getTitle());
                row.put("services.subtitle", ((ServiceItem) details.getServices().get(i)).getSubtitle());
                serviceRows.add(row);
            }

            ArrayList competenceRows = new ArrayList();

            // Competences are plain strings, so each row has the single key "competences".
            for (int i = 0; i < details.getCompetences().size(); i++) {
                HashMap<String, String> row = new HashMap<String, String>();
                row.put("competences", details.getCompetences().get(i));
                competenceRows.add(row);
            }

            sectionData.add(hourRows);
            sectionData.add(serviceRows);
            sectionData.add(competenceRows);

            // Hidden only on success; on any other status the progress layout stays and the error
            // message replaces the loading text.
            branchActivity.subbankProgressLayout.setVisibility(View.GONE);

            TextView textname = (TextView) branchActivity.findViewById(R.id.textName);
            textname.setText(branchActivity.title);

            TextView textdetail = (TextView) branchActivity.findViewById(R.id.textDetail);
            textdetail.setText(branchActivity.address);

            TextView textphone = (TextView) branchActivity.findViewById(R.id.textPhone);
            textphone.setText(branchActivity.phone);

            // The picture loads in its own task with the picture URL and id in that order, which
            // BranchPictureTask reads as params[0] and params[1]. With an empty id no request is
            // made.
            if (!TextUtils.isEmpty(details.getPicture())) {
                BranchPictureTask branchPictureTask = new BranchPictureTask(branchActivity, branchActivity);
                branchPictureTask.execute(
                        new String[]{ServiceConfig.getInstance().getBranchPictureURL(),
                                details.getPicture()});
            }
            branchActivity.hoursList = (ListView) branchActivity
                    .findViewById(R.id.subbankdetail_time);
            SimpleAdapter hoursAdapter = new SimpleAdapter(
                    branchActivity, (List) sectionData.get(0),
                    R.layout.maps_sub_subbankdetail_timeitem, new String[]{
                    "servicetimes.day", "servicetimes.am_time",
                    "servicetimes.pm_time"}, new int[]{R.id.day, R.id.am_time,
                    R.id.pm_time});

            branchActivity.hoursList.setAdapter(hoursAdapter);
            // Called after setAdapter, so the list already has its rows when its height is set;
            // the other two lists follow the same order.
            ViewUtils.setListViewHeightToContent(branchActivity.hoursList);

            branchActivity.servicesList = (ListView) branchActivity
                    .findViewById(R.id.subbankdetail_serv);

            SimpleAdapter servicesAdapter = new SimpleAdapter(
                    branchActivity, (List) sectionData.get(1),
                    R.layout.maps_sub_subbankdetail_serviceitem, new String[]{
                    "services.title", "services.subtitle"}, new int[]{
                    R.id.item_title, R.id.item_subtitle});

            branchActivity.servicesList.setAdapter(servicesAdapter);
            ViewUtils.setListViewHeightToContent(branchActivity.servicesList);

            branchActivity.competencesList = (ListView) branchActivity
                    .findViewById(R.id.subbankdetail_com);

            SimpleAdapter competencesAdapter = new SimpleAdapter(
                    branchActivity, (List) sectionData.get(2),
                    R.layout.maps_sub_subbankdetail_competencesitem,
                    new String[]{"competences"}, new int[]{R.id.competences});

            branchActivity.competencesList.setAdapter(competencesAdapter);
            ViewUtils.setListViewHeightToContent(branchActivity.competencesList);

            // Each listener gets this task and reaches the activity's phone and coordinates
            // through it. PhoneDialListener reads the phone number once, when it is built here.
            branchActivity.findViewById(R.id.subbankdetail_phone).setOnClickListener(new PhoneDialListener(this));

            branchActivity.findViewById(R.id.subbankdetail_gps).setOnClickListener(new ShowMapListener(this));

            branchActivity.findViewById(R.id.subbankdetail_route).setOnClickListener(new RouteListener(this));

        } else {
            branchActivity.showLoadingMessage(R.string.info_services_error_message);
        }

        // Runs on both the ok and the error path, so the detail view starts at its top.
        branchActivity.findViewById(R.id.scroller).scrollTo(0, 0);
    }
}
