package com.braririo.core.app.data.api.responses;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Result of one Retrofit call as the LiveData call adapter hands it on: the body on success,
 * otherwise the error message and whether the failure came from the connection.
 * Java, so Kotlin callers may read each member both as property and as getter.
 */
public class ApiResponse<T> {

    private final Call<T> call;
    private final int code;
    private final T body;
    private final String errorMessage;
    private final boolean errorFromNetworkConnection;

    public ApiResponse(Call<T> call, Response<T> response) {
        this.call = call;
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    // the message below stands in
                }
            }
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            this.body = null;
            this.errorMessage = message;
        }
        this.errorFromNetworkConnection = false;
    }

    public ApiResponse(Call<T> call, Throwable throwable, boolean isInternetAvailable) {
        this.call = call;
        this.code = 500;
        this.body = null;
        this.errorMessage = throwable.getMessage();
        this.errorFromNetworkConnection = !isInternetAvailable
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean isErrorFromNetworkConnection() {
        return errorFromNetworkConnection;
    }

    public Call<T> getCall() {
        return call;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
