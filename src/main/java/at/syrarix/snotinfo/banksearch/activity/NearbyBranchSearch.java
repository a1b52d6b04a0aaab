/*
 * Runnable that converts the stored Double bounds to strings, in order, and starts a fresh
 * BankListTask for the activity on each run.
 */
package at.syrarix.snotinfo.banksearch.activity;

/**
 * Runs a BankListTask over the search area (MAXLAT, MINLAT, MAXLON, MINLON), handed to execute as
 * strings.
 */
class NearbyBranchSearch implements Runnable {
    final LocationMapActivityV2 activity;
    final Double[] area;

    NearbyBranchSearch(LocationMapActivityV2 activity, Double[] area) {
        this.activity = activity;
        this.area = area;
    }

    @Override
    public void run() {
        String[] boundaries = new String[area.length];
        for (int i = 0; i < area.length; i++) {
            // String.valueOf on a null element yields "null" instead of throwing.
            boundaries[i] = String.valueOf(area[i]);
        }
        new BankListTask(activity).execute(boundaries);
    }
}
