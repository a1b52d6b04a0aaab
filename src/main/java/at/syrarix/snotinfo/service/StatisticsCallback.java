/*
 * Invoked by StatisticsDataService once the statistics upload returns status 200.
 */
package at.syrarix.snotinfo.service;

interface StatisticsCallback {

    public void onSent();
}
