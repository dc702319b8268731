package resource

/**
 * The state of one request as the screens observe it: loading, success with its data, or failed
 * with a tag, a message and the error that was thrown.
 */
class ResourceState<out T>(
    val status: Int,
    val data: T?,
    val tag: String?,
    val message: String?,
    val error: Throwable?
) {

    /** The status values; ERROR is another name for FAILED. */
    object Status {
        const val LOADING = 1
        const val SUCCESS = 2
        const val FAILED = 3
        const val ERROR = 3
    }

    companion object {
        @JvmStatic
        fun <T> loading(): ResourceState<T> = ResourceState(Status.LOADING, null, null, null, null)

        @JvmStatic
        fun <T> success(data: T): ResourceState<T> = ResourceState(Status.SUCCESS, data, null, null, null)

        /** The tag names the error's class and the message is the error's own message. */
        @JvmStatic
        fun <T> failed(error: Throwable): ResourceState<T> =
            ResourceState(Status.FAILED, null, error.javaClass.simpleName, error.message, error)
    }
}
