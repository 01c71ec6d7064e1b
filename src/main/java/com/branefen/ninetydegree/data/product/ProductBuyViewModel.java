/*
 * Places an OrderProduct through the shared Repository and exposes the request's state as
 * ApiResponse values in a single LiveData. It sets loading when the call starts, then success with
 * the response or error with the throwable, each labelled "login". Work runs on the io scheduler
 * with results delivered on the main thread, and onCleared disposes the subscriptions.
 */
package com.branefen.ninetydegree.data.product;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProductBuyViewModel extends AndroidViewModel {

    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    private String apiToken;

    public ProductBuyViewModel(Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
    }

    public void postOrder(OrderProduct orderProduct) {
        disposable.add(repository.executePostOrder(orderProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("login")))
                .subscribe(
                        response -> mutableLiveData.setValue(ApiResponse.success(response, "login")),
                        throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "login"))
                ));
    }

    /**
     * LiveData keeps the latest value, so an observer attached after a result still receives it.
     */
    public MutableLiveData<ApiResponse> getApiResponse() {
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing ends pending requests, so their callbacks never set values once the ViewModel
        // is gone.
        disposable.dispose();
    }
}
