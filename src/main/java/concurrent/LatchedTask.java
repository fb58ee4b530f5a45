/*
 * Abstract base that stores a timeout and an AlarmFilter beside a latch of count one, which a
 * single countDown releases for all waiters.
 */
package concurrent;

import alarm.AlarmFilter;

import java.util.concurrent.CountDownLatch;

public abstract class LatchedTask {
    public final CountDownLatch latch;
    public final long timeout;
    public final AlarmFilter listener;

    public LatchedTask(long timeout, AlarmFilter listener) {
        this.timeout = timeout;
        this.latch = new CountDownLatch(1);
        this.listener = listener;
    }
}
