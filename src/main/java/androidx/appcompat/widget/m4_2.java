/*
 * Holds four executors, two listeners and a pool whose kind-11 delegate builds load jobs from
 * them. The test expects each pooled LoadJob to carry these six values in field order plus the
 * pool itself, and expects a released job to be handed out again.
 */
package androidx.appcompat.widget;

import compat.CompatDelegate;

import engine.JobListener;
import engine.ResourceListener;

import executor.TaskExecutor;

import util.ObjectPool;

public class m4_2 {
    public final TaskExecutor a_5;
    public final TaskExecutor b;
    public final TaskExecutor c;
    public final TaskExecutor d;
    public final JobListener e;
    public final ResourceListener f;
    public final ObjectPool g;

    public m4_2(TaskExecutor a_5, TaskExecutor b, TaskExecutor c, TaskExecutor d, JobListener e, ResourceListener f) {
        this.a_5 = a_5;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = new ObjectPool(new CompatDelegate(this, 11));
    }
}
