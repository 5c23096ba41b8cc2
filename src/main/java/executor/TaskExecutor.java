/*
 * Empty executor type whose instances compare by identity, as the load-job test relies on.
 */
package executor;

public class TaskExecutor {
}
