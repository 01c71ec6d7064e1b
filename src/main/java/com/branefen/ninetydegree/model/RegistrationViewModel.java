/*
 * Drives registration and number-validation requests through the shared Repository and reports
 * both on one LiveData of ApiResponse values. Registration states carry the tag registered_user
 * and validation states no_validate, so observers switch on requestType. Each request emits
 * loading, then success or error. Subscriptions are collected and disposed in onCleared.
 */
package com.branefen.ninetydegree.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.data.register.NumberValidate;
import com.branefen.ninetydegree.data.register.RegisterData;
import com.branefen.ninetydegree.data.register.Reset;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RegistrationViewModel extends AndroidViewModel {
    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();

    private String apiToken;

    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    public RegistrationViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
    }

    /**
     * The RegisterData body goes to the repository as given. Call from the main thread, since the
     * loading value is set on the caller's thread when subscribing.
     */
    public void registrationRequest(RegisterData body) {

        disposable.add(
                repository.executeRegisterRequest(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("registered_user")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "registered_user")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "registered_user"))
                        )
        );
    }

    public void resetRequest(Reset body) {
    }

    /**
     * Follows the same flow as registrationRequest but with its own tag, so a validation result is
     * not mistaken for a registration result even though both share the LiveData.
     */
    public void validateNo(NumberValidate body) {

        disposable.add(
                repository.executeNoValidate(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("no_validate")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "no_validate")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "no_validate"))
                        )
        );
    }

    /**
     * Observers see only the latest value, so a registration and a validation running at the same
     * time replace each other's states in turn.
     */
    public MutableLiveData<ApiResponse> getApiResponse() {
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
