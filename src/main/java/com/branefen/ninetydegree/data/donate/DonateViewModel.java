/*
 * Sends a Donate through the shared Repository and publishes the request's progress as ApiResponse
 * values on one LiveData. postOrder runs the call on the io scheduler and delivers results on the
 * main thread. It emits loading, then success or error, each tagged "login". The subscription is
 * kept in a CompositeDisposable that onCleared disposes.
 */
package com.branefen.ninetydegree.data.donate;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class DonateViewModel extends AndroidViewModel {

    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    private String apiToken;

    public DonateViewModel(Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
    }

    public void postOrder(Donate donate) {
        disposable.add(repository.executeDonate(donate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("login")))
                .subscribe(
                        response -> mutableLiveData.setValue(ApiResponse.success(response, "login")),
                        throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "login"))
                ));
    }

    /**
     * The LiveData is exposed as MutableLiveData, so callers can set values into it as well as
     * observe it.
     */
    public MutableLiveData<ApiResponse> getApiResponse() {
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any request still in flight, so no result reaches the LiveData after
        // the ViewModel is cleared.
        disposable.dispose();
    }
}
