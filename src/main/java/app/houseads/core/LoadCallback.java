/*
 * Reports the outcome of a load as success or failure, carrying no data.
 */
package app.houseads.core;

public interface LoadCallback {
    void onSuccess();

    void onFailure();
}
