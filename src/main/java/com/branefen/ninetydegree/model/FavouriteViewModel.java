/*
 * Sends a favourite-add request through the shared Repository and reports its loading, success or
 * error state as ApiResponse values tagged registered_user on a LiveData. The subscription is held
 * in a CompositeDisposable that is disposed in onCleared.
 */
package com.branefen.ninetydegree.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.model.favourite.Favourite;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FavouriteViewModel extends AndroidViewModel {

    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();

    private String apiToken;

    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    public FavouriteViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
    }

    /**
     * Call on the main thread, because the loading value is set from doOnSubscribe on the caller's
     * thread. The success or error value arrives on the main thread through observeOn.
     */
    public void favouriteAddRequest(Favourite body) {

        disposable.add(
                repository.executeFavRequest(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("registered_user")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "registered_user")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "registered_user"))
                        )
        );
    }

    /**
     * Returns the mutable instance itself, so observers receive every state this ViewModel sets.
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
