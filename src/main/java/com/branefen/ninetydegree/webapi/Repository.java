/*
 * Puts API calls behind one shared Repository so that screens can request data without touching
 * Retrofit directly. Each execute method gets the ApiInterface from RetrofitClient at the moment
 * it is called and returns its Observable unchanged, which leaves threading, error handling and
 * subscription to the caller. invalidateAllRetrofitInstances delegates to RetrofitClient, and
 * because this class keeps no interface of its own, requests made after it use whatever
 * RetrofitClient supplies next.
 */
package com.branefen.ninetydegree.webapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branefen.ninetydegree.data.class_quiz.QuizResponse;
import com.branefen.ninetydegree.data.donate.Donate;
import com.branefen.ninetydegree.data.join_us.JoinUsModel;
import com.branefen.ninetydegree.data.login.LoginResponse;
import com.branefen.ninetydegree.data.product.CategoryResponse;
import com.branefen.ninetydegree.data.product.OrderProduct;
import com.branefen.ninetydegree.data.product.ProductListResponse;
import com.branefen.ninetydegree.data.register.NumberValidate;
import com.branefen.ninetydegree.data.register.RegisterData;
import com.branefen.ninetydegree.data.register.RegistrationResponse;
import com.branefen.ninetydegree.data.request.RequestUs;
import com.branefen.ninetydegree.data.riddle.RiddleListResponse;
import com.branefen.ninetydegree.data.writing.WritingCategoryResponse;
import com.branefen.ninetydegree.data.writing.WritingListResponse;
import com.branefen.ninetydegree.model.CommonResponse;
import com.branefen.ninetydegree.model.favourite.Favourite;

import io.reactivex.Observable;

public class Repository {

    /**
     * Created lazily by the first getRepositoryInstance call and then held in a static field for
     * the rest of the process.
     */
    private static Repository repositoryInstance;

    /**
     * The constructor is private, so getRepositoryInstance is the only way to get an instance.
     */
    private Repository(){}

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static Repository getRepositoryInstance(){
        if(repositoryInstance == null) repositoryInstance = new Repository();

        return repositoryInstance;
    }

    public void invalidateAllRetrofitInstances(){
        RetrofitClient.invalidateRetrofitInstances();
    }


    public Observable<WritingCategoryResponse> executeWritingCategoryListRequest(String token, String category) {

        // The interface is fetched on each call rather than kept in a field, so a client rebuilt
        // after invalidation is picked up automatically.
        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getWritingCategory(category);
    }

    public Observable<CategoryResponse> executeProductCategoryRequest() {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getProductCategory();
    }

    public Observable<RiddleListResponse> executeRiddleListRequest() {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getRiddle();
    }

    /**
     * Builds the login body by hand, putting phoneNo under user_name and pass under password, e.g.
     * ("0123", "x") becomes {"user_name":"0123","password":"x"}.
     */
    public Observable<LoginResponse> executeLoginRequest(String phoneNo,String pass) {

        JsonObject obj = new JsonObject();
        obj.addProperty("user_name",phoneNo);
        obj.addProperty("password",pass);
        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getLogin(obj);
    }

    public Observable<ProductListResponse> executeProductRequest(int id) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getProduct(id);
    }
    public Observable<RegistrationResponse> executeRegisterRequest(RegisterData registerData) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getRegister(registerData);
    }

    /**
     * Returns the raw JsonElement, because ApiInterface.getFavourite declares no typed response.
     */
    public Observable<JsonElement> executeFavRequest(Favourite favourite) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getFavourite(favourite);
    }
    /**
     * classId is sent as the class_id query parameter.
     */
    public Observable<QuizResponse> executeQuizes(int classId,String token) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getQuizes(classId);
    }
    /**
     * category is sent as the category query parameter and sub_cat as sub_category on the writings
     * GET request.
     */
    public Observable<WritingListResponse> executeWritingsListRequest(String category, int sub_cat) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.getWritings(category,sub_cat);
    }

    /**
     * The order, donation, request and join methods each post their model as the body and all
     * share CommonResponse as the result type.
     */
    public Observable<CommonResponse> executePostOrder(OrderProduct order) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.postOrder(order);
    }

    public Observable<CommonResponse> executeDonate(Donate donate) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.postDonateUs(donate);
    }

    public Observable<CommonResponse> executeRequest(RequestUs requestUs) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.postRequest(requestUs);
    }

    public Observable<CommonResponse> executeJoin(JoinUsModel joinUsModel) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.postJoinUs(joinUsModel);
    }

    /**
     * Posts the number to the NUMBER_VALIDATE path, which is the forgot-password-request endpoint.
     */
    public Observable<CommonResponse> executeNoValidate(NumberValidate validate) {

        ApiInterface apiInterface = RetrofitClient.getLoginApiInterface();
        return apiInterface.postNumber(validate);
    }
}
