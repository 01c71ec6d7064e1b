/*
 * Fetches the quiz list for a class through the shared Repository using the token of the stored
 * login, and publishes loading, success and error states tagged quiz_list on a LiveData.
 * Subscriptions are disposed together in onCleared.
 */
package com.branefen.ninetydegree.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.branefen.ninetydegree.SharedPrefsHandler;
import com.branefen.ninetydegree.webapi.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class QuizViewModel extends AndroidViewModel {

    private final Repository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Read once in the constructor, so a token stored after this ViewModel exists is not picked
     * up. Construction needs login data to be present in SharedPrefsHandler.
     */
    private final String apiToken;

    private final MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

    public QuizViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepositoryInstance();
        apiToken = SharedPrefsHandler.getLoginData().getToken();
    }

    /**
     * Sends classId together with the captured token. Call on the main thread, because the loading
     * value is set synchronously in doOnSubscribe.
     */
    public void quizRequest(int classId) {

        disposable.add(
                repository.executeQuizes(classId, apiToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mutableLiveData.setValue(ApiResponse.loading("quiz_list")))
                        .subscribe(
                                response -> mutableLiveData.setValue(ApiResponse.success(response, "quiz_list")),
                                throwable -> mutableLiveData.setValue(ApiResponse.error(throwable, "quiz_list"))
                        )
        );
    }

    public MutableLiveData<ApiResponse> getApiResponse() {
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
