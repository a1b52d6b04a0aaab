/*
 * Single process-wide counter of open screens; it starts at -1, meaning never incremented, and the
 * first increment also clears the first-run flag.
 */
package at.syrarix.snotinfo.activity;

public class ActivityCounter {
    private static ActivityCounter instance = new ActivityCounter();
    /**
     * Because of the -1 start, getCount returns -1 and isIdle is false until the first increment,
     * which resets the count to 0 and then adds one.
     */
    private int openCount = -1;
    private boolean firstRun = true;


    private ActivityCounter() {

    }


    public static ActivityCounter getInstance() {
        return instance;
    }


    public synchronized void increment() {
        if (openCount == -1) {
            firstRun = false;
            openCount = 0;
        }
        openCount++;
    }


    public synchronized void decrement() {
        openCount--;
        if (openCount < 0) {
            openCount = 0;
        }
    }


    public int getCount() {
        return openCount;
    }


    public boolean isIdle() {
        return openCount == 0;
    }


    public boolean isFirstRun() {
        return firstRun;
    }
}
