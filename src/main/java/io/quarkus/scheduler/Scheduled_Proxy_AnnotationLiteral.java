/*
 * The @Scheduled annotation literal that SchedulerProcessor$build776989083 constructs, one for each
 * scheduled method. It only carries the member values it is given; nothing must run before it.
 * The constructor takes the members in the order the task passes them.
 */
package io.quarkus.scheduler;

import java.util.concurrent.TimeUnit;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * Implements Scheduled itself, so the scheduler reads each member through the accessors below,
 * while AnnotationLiteral bases equals, hashCode and toString on those same member methods.
 */
public class Scheduled_Proxy_AnnotationLiteral extends AnnotationLiteral<Scheduled> implements Scheduled {

    /**
     * Each field holds its value exactly as it was passed: nothing is defaulted, copied or
     * checked, so a null given to the constructor comes back from its accessor.
     */
    private final ConcurrentExecution concurrentExecution;
    private final String cron;
    private final long delay;
    private final TimeUnit delayUnit;
    private final String delayed;
    private final String every;
    private final String identity;
    private final String overdueGracePeriod;
    private final Class<? extends SkipPredicate> skipExecutionIf;
    private final String timeZone;

    /**
     * The parameters follow the member names in code-point order, which puts delayUnit before
     * delayed because 'U' sorts before 'e'. Swapping two String arguments, such as every and
     * delayed, raises no error and only yields wrong member values.
     */
    public Scheduled_Proxy_AnnotationLiteral(ConcurrentExecution concurrentExecution, String cron, long delay,
            TimeUnit delayUnit, String delayed, String every, String identity, String overdueGracePeriod,
            Class<? extends SkipPredicate> skipExecutionIf, String timeZone) {
        this.concurrentExecution = concurrentExecution;
        this.cron = cron;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.delayed = delayed;
        this.every = every;
        this.identity = identity;
        this.overdueGracePeriod = overdueGracePeriod;
        this.skipExecutionIf = skipExecutionIf;
        this.timeZone = timeZone;
    }

    public ConcurrentExecution concurrentExecution() {
        return concurrentExecution;
    }

    public String cron() {
        return cron;
    }

    /**
     * Only meaningful together with delayUnit(); in the test, the DownloadReaper schedule carries
     * 2 with MINUTES.
     */
    public long delay() {
        return delay;
    }

    public TimeUnit delayUnit() {
        return delayUnit;
    }

    public String delayed() {
        return delayed;
    }

    public String every() {
        return every;
    }

    public String identity() {
        return identity;
    }

    public String overdueGracePeriod() {
        return overdueGracePeriod;
    }

    public Class<? extends SkipPredicate> skipExecutionIf() {
        return skipExecutionIf;
    }

    public String timeZone() {
        return timeZone;
    }
}
