/*
 * Declares the app's REST endpoints as Retrofit methods, and each one returns an RxJava Observable
 * that emits the parsed server response. The paths come from WebMethod constants. The GET methods
 * pass their arguments as URL query parameters, or as a path segment in the case of chapters, and
 * the POST methods send a single body object. Repository gets an implementation from
 * RetrofitClient and forwards to several of these methods, handing the Observable back to its
 * callers to subscribe to.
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
import com.branefen.ninetydegree.data.register.ClassChange;
import com.branefen.ninetydegree.data.register.NumberValidate;
import com.branefen.ninetydegree.data.register.RegisterData;
import com.branefen.ninetydegree.data.register.RegistrationResponse;
import com.branefen.ninetydegree.data.register.Reset;
import com.branefen.ninetydegree.data.request.RequestUs;
import com.branefen.ninetydegree.data.riddle.RiddleListResponse;
import com.branefen.ninetydegree.data.writing.WritingCategoryResponse;
import com.branefen.ninetydegree.data.writing.WritingListResponse;
import com.branefen.ninetydegree.model.ChapterListResponse;
import com.branefen.ninetydegree.model.ClassListResponse;
import com.branefen.ninetydegree.model.CommentResponse;
import com.branefen.ninetydegree.model.CommonResponse;
import com.branefen.ninetydegree.model.favourite.Favourite;
import com.branefen.ninetydegree.model.favourite.FavouriteListResponse;
import com.branefen.ninetydegree.model.notes.HNChapterResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and no request is sent
 * until the returned Observable is subscribed.
 */
public interface ApiInterface {

    /**
     * The token is appended as a query parameter, so a token abc produces the CLASS_LIST path
     * followed by ?device_token=abc.
     */
    @GET(WebMethod.CLASS_LIST)
    Observable<ClassListResponse>getClasses(
            @Query("device_token")String token
    );

    @GET(WebMethod.QUIZ_LIST)
    Observable<QuizResponse>getQuizes(
            @Query("class_id")int class_id
    );
    /**
     * The Java parameter is called category but goes out under the query key type.
     */
    @GET(WebMethod.WRITING_CATEGORY)
    Observable<WritingCategoryResponse>getWritingCategory(
            @Query("type")String category
    );
    /**
     * Both arguments become query parameters on the same request, e.g. category "poem" and
     * sub_category 3 give ?category=poem&sub_category=3.
     */
    @GET(WebMethod.WRITINGS)
    Observable<WritingListResponse>getWritings(
            @Query("category")String category,
            @Query("sub_category")int sub_category
    );

    @GET(WebMethod.DELETE_FAVOURITE)
    Observable<CommonResponse>deleteFavourites(
            @Query("favorite_id")int fav_id
    );

    @GET(WebMethod.PRODUCT_CATEGORY)
    Observable<CategoryResponse>getProductCategory();

    @GET(WebMethod.PRODUCT)
    Observable<ProductListResponse>getProduct(
            @Query("category_id")int category_id
    );

    @GET(WebMethod.RIDDLE)
    Observable<RiddleListResponse>getRiddle();

    @GET(WebMethod.CHAPTER_NOTE)
    Observable<HNChapterResponse>getNotes(
            @Query("chapter_id")int chapter_id
    );

    /**
     * Login and comment take a raw Gson JsonObject, so the caller writes the field names by hand;
     * Repository.executeLoginRequest fills user_name and password.
     */
    @POST(WebMethod.LOGIN)
    Observable<LoginResponse>getLogin(
            @Body JsonObject obj
    );

    @POST(WebMethod.COMMENT)
    Observable<CommentResponse>postComment(
            @Body JsonObject obj
    );

    /**
     * The remaining POST methods take typed models, and the configured converter turns their
     * fields into the request body.
     */
    @POST(WebMethod.CLASS_CHANGE)
    Observable<CommonResponse>postClassChange(
            @Body ClassChange obj
    );

    @POST(WebMethod.NUMBER_VALIDATE)
    Observable<CommonResponse>postNumber(
            @Body NumberValidate obj
    );


    @POST(WebMethod.REGISTRATION)
    Observable<RegistrationResponse>getRegister(
            @Body RegisterData obj
    );

    /**
     * The result is a bare JsonElement rather than a typed model, so the caller has to read the
     * response shape itself.
     */
    @POST(WebMethod.FORGET_PASSWORD)
    Observable<JsonElement>postRest(
            @Body Reset obj
    );
    /**
     * This also returns a raw JsonElement, and the favourite object is sent whole as the request
     * body.
     */
    @POST(WebMethod.POST_FAVOURITE)
    Observable<JsonElement>getFavourite(
           @Body Favourite favourite
    );

    @GET(WebMethod.GET_FAVOURITE)
    Observable<FavouriteListResponse>getFavourites(
            @Query("user_id")String user_id,
            @Query("category_name")String category
    );

    @GET(WebMethod.CHAPTERS)
    Observable<ChapterListResponse>getChapters(
            @Path("chapters")String class_id
    );

    @POST(WebMethod.POST_ORDER)
    Observable<CommonResponse>postOrder(
            @Body OrderProduct order
    );

    @POST(WebMethod.DONATE_US)
    Observable<CommonResponse>postDonateUs(
            @Body Donate donate
    );

    @POST(WebMethod.REQUST_US)
    Observable<CommonResponse>postRequest(
            @Body RequestUs requestUs
    );

    @POST(WebMethod.JOIN_US)
    Observable<CommonResponse>postJoinUs(
            @Body JoinUsModel joinUsModel
    );



}
