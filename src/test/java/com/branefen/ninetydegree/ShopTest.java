/*
 * Walks the shop flow against the stub server: the category list, a category's products, the
 * details pager and the order form. Started screens are checked through the shadow's next started
 * intent instead of being run. Later screens are launched directly, with hand-built intents whose
 * extras ("pos", and "product" as a JSON string) match what the previous screen sends. The order
 * tests read what reached the server from server.records("orders"), and read dialogs from the
 * latest one Robolectric recorded.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.activity.ProductActivity;
import com.branefen.ninetydegree.activity.ProductBuyActivity;
import com.branefen.ninetydegree.activity.ProductCategoryActivity;
import com.branefen.ninetydegree.activity.ProductDetailsActivity;
import com.branefen.ninetydegree.adapter.TestAdapter;
import com.branefen.ninetydegree.data.product.Product;
import com.branefen.ninetydegree.data.login.LoginData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The shop: categories, a category's products, one product's details, and the order form. */
public class ShopTest extends AppTestBase {

    /**
     * Rows are bound only after layout, so this first waits until a holder exists at that
     * position. The click goes to the named child view inside the row, not the row itself.
     */
    private static void tapRow(RecyclerView list, int position, int clickableId) {
        // The wait's result is not asserted. If the row never appears, the next line fails with a
        // NullPointerException instead.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(clickableId).performClick();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void categoryTapOpensItsProducts() {
        ProductCategoryActivity activity = launch(ProductCategoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the network response arrives, so the count is polled until the
        // stub's two categories are there.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(texts(list).contains("Books"));
        // Row 1 is tapped, yet the intent carries pos 2. The extra is therefore the category's id
        // from the data, not the row index.
        tapRow(list, 1, R.id.cv_menu);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pos", -1));
    }

    @Test
    public void productListShowsPricesAndOpensDetails() {
        ProductActivity activity = launch(ProductActivity.class, intent(ProductActivity.class).putExtra("pos", 1));
        RecyclerView list = activity.findViewById(R.id.recycleview);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));
        // Row 2 may still be off screen after the count settles, so its holder is waited for
        // separately before its text is read.
        idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        String row = texts(list.findViewHolderForAdapterPosition(2).itemView);
        // "1,250.50" shows the price format: a grouping comma and exactly two decimals.
        assertTrue(row, row.contains("Hooded T-Shirt") && row.contains("XL") && row.contains("1,250.50"));
        tapRow(list, 2, R.id.cardView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Here pos is the row index (2). The product extra holds the whole list as JSON: "Sports
        // T-Shirt" is not the tapped row, so other products travel too.
        assertEquals(2, next.getIntExtra("pos", -1));
        assertTrue(next.getStringExtra("product").contains("Sports T-Shirt"));

        // a row rebound to a product with no size and no picture shows neither of the last one's
        TestAdapter adapter = (TestAdapter) list.getAdapter();
        // The new product has an empty image path and no size field, so Gson leaves its size null.
        adapter.add(new Gson().fromJson("{\"id\":6,\"product_name\":\"Pencil\",\"price\":10.0,\"image_path\":\"\"}", Product.class));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        // Binding position 3 into the holder that shows row 2 mimics view recycling. That holder
        // still shows the T-Shirt's size and picture, and the asserts below require both to be
        // cleared, not left over.
        adapter.onBindViewHolder(holder, 3);
        settle();
        // Only the name and price remain, and 10.0 is shown as "10.00".
        assertEquals("Pencil\n10.00\n", texts(holder.itemView));
        assertNull(((ImageView) holder.itemView.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void detailsStepThroughTheListAndBuy() {
        // The first product has an empty image path and no size; the second has size A5 and no
        // image_path key. Stepping between them covers both missing-field cases.
        String products = "[{\"id\":4,\"product_name\":\"Math Workbook\",\"price\":320.0,\"image_path\":\"\"},"
                + "{\"id\":5,\"product_name\":\"Story Book\",\"size\":\"A5\",\"price\":199.99}]";
        ProductDetailsActivity activity = launch(ProductDetailsActivity.class,
                intent(ProductDetailsActivity.class).putExtra("product", products).putExtra("pos", 0));
        View next = activity.findViewById(R.id.next);
        View prev = activity.findViewById(R.id.prev);
        TextView name = activity.findViewById(R.id.name);
        assertEquals("Math Workbook", name.getText().toString());
        // At pos 0 there is no earlier product, so prev is hidden. After one step, the last index
        // hides next instead.
        assertEquals(View.GONE, prev.getVisibility());
        next.performClick();
        assertEquals("Story Book", name.getText().toString());
        // A price under a thousand shows no grouping comma: 199.99 stays "199.99".
        assertEquals("199.99", ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());

        activity.findViewById(R.id.buyNow).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Buy Now sends only the current product as JSON, here id 5 after one step forward.
        assertEquals(5, new Gson().fromJson(buy.getStringExtra("product"), JsonObject.class).get("id").getAsInt());
        // back on a product without size, the last one's size is gone
        prev.performClick();
        // Stepping back to a product without a size must blank the size field, not keep "A5".
        assertEquals("", ((TextView) activity.findViewById(R.id.tvSize)).getText().toString());
    }

    /**
     * The product JSON carries only an id and a price of 450.0. The id decides the outcome: 1 is
     * accepted below, and 99 is refused.
     */
    private static ProductBuyActivity buy(int productId) {
        return launch(ProductBuyActivity.class,
                intent(ProductBuyActivity.class).putExtra("product", "{\"id\":" + productId + ",\"price\":450.0}"));
    }

    private static void fill(ProductBuyActivity activity, String price, String transaction, String address) {
        ((TextView) activity.findViewById(R.id.et_total)).setText(price);
        ((TextView) activity.findViewById(R.id.et_transaction)).setText(transaction);
        ((TextView) activity.findViewById(R.id.et_address)).setText(address);
        // Submit validates the three fields and posts an order only when they pass.
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void orderIsPlacedAndOkClosesTheForm() {
        // Login state and user data are written straight to shared prefs, so the form can show the
        // reference name without logging in through the UI.
        SharedPrefsHandler.setLoggedIn(true);
        SharedPrefsHandler.setLoginData(new Gson().fromJson("{\"user_name\":\"Rahim Uddin\",\"gender\":\"Male\"}", LoginData.class));
        ProductBuyActivity activity = buy(1);
        assertEquals("Reference: Rahim Uddin", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        fill(activity, "450", "TX123", "12 Lake Road, Dhaka");
        assertTrue(idleUntil(() -> server.records("orders").size() == 1));
        JsonObject order = server.records("orders").get(0);
        assertEquals("1", order.get("product_id").getAsString());
        // counter_number is not entered in the form, yet the posted order must carry this value.
        assertEquals("01711000000", order.get("counter_number").getAsString());
        assertEquals("Rahim Uddin", order.get("customer_name").getAsString());
        assertTrue(idleUntil(() -> dialogText().contains("Order placed successfully")));
        // Ok on the success dialog closes the form. After the refusal dialog below, the form stays
        // open.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderFormRulesAndRefusal() {
        ProductBuyActivity activity = buy(99);
        // A price of one space counts as empty, just like the blank transaction field. The filled
        // address must carry no error.
        fill(activity, " ", "", "Dhaka");
        TextView price = activity.findViewById(R.id.et_total);
        TextView transaction = activity.findViewById(R.id.et_transaction);
        assertTrue(price.getError() != null && transaction.getError() != null);
        assertNull(((TextView) activity.findViewById(R.id.et_address)).getError());

        // Filled fields lose their errors; an unknown product is refused by the server.
        fill(activity, "450", "TX9", "Dhaka");
        assertNull(price.getError());
        assertNull(transaction.getError());
        assertTrue(idleUntil(() -> dialogText().contains("Order Submission Failed")));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok");
        // A refused order leaves the form open and records nothing.
        assertTrue(!activity.isFinishing() && server.records("orders").isEmpty());

        // started without a product, the form opens and posts nothing
        ProductBuyActivity none = launch(ProductBuyActivity.class, intent(ProductBuyActivity.class).putExtra("pos", 0));
        fill(none, "450", "TX9", "Dhaka");
        settle();
        assertTrue(server.records("orders").isEmpty());
    }

    /**
     * Returns an empty string while no dialog is showing, so idleUntil can poll it before the
     * dialog appears.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is clicked. findViewsWithText matches text that contains the given
        // word, ignoring case, and an empty result throws here.
        found.get(0).performClick();
    }
}
