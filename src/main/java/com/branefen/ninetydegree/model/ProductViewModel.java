/*
 * Loads the products of a category and the product category list through the shared Repository,
 * reporting both on one LiveData of ApiResponse values. Product requests are tagged login and
 * category requests writing_category, so an observer switches on requestType to tell them apart.
 * Each request emits loading before its success or error.
 */
package com.branefen.ninetydegree.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProductViewModel extends AndroidViewModel {

    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();

    private String apiToken;

    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    public ProductViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
    }

    /**
     * categoryId goes straight to the repository. Call on the main thread, because the loading
     * value is set from doOnSubscribe on the caller's thread.
     */
    public void productListRequest(int categoryId) {

        disposable.add(
                repository.executeProductRequest(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("login")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "login")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "login"))
                        )
        );
    }

    /**
     * Takes no parameters; its states arrive under the writing_category tag, unlike those of
     * productListRequest.
     */
    public void categoryListRequest() {

        disposable.add(
                repository.executeProductCategoryRequest()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("writing_category")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "writing_category")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "writing_category"))
                        )
        );
    }

    public MutableLiveData<ApiResponse> getApiResponse() {
        return mutableLiveData;
    }

    /**
     * Disposes pending requests of both kinds together.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
