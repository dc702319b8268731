package app.concurrent;

import java.util.concurrent.ExecutorService;

import failures.ClientFailure;
import failures.ServiceFailure;

public final class ErrorToFutureMapper implements FutureTransform {

    public static final ErrorToFutureMapper INSTANCE = new ErrorToFutureMapper();

    @Override
    public ResultFuture apply(Object object) {
        Exception tweek = (Exception) object;
        ExecutorService unused2 = RecaptchaClient.EXECUTOR;

        if (!(tweek instanceof ServiceFailure) && !(tweek instanceof ClientFailure)) {
            return new FailedResult(new WrappedException(tweek));
        }

        return new FailedResult(new ServiceErrorException(tweek));
    }
}
