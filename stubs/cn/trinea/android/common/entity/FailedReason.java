package cn.trinea.android.common.entity;

/**
 * Stand-in for Trinea's android-common failure of an image download, carrying its exception.
 */
public class FailedReason {

	public final Throwable throwable;

	public FailedReason(Throwable throwable) {
		this.throwable = throwable;
	}
}
