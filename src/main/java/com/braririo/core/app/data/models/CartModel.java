package com.braririo.core.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's cart on the server: its id and pin, and how many items it holds. Stored as JSON in
 * the preferences; read back through CoreCartDeserializer, which also reads the older format.
 */
public class CartModel implements Serializable {
    @Expose
    @SerializedName("cartId")
    private String cartId;
    @Expose
    @SerializedName("cartPin")
    private String cartPin;
    @Expose
    @SerializedName("totalItems")
    private int totalItems;

    public CartModel() {
        this("", "", 0);
    }

    public CartModel(String cartId, String cartPin, int totalItems) {
        this.cartId = cartId;
        this.cartPin = cartPin;
        this.totalItems = totalItems;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartPin() {
        return cartPin;
    }

    public void setCartPin(String cartPin) {
        this.cartPin = cartPin;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * A cart read whole (id and pin present, both empty while the user has no cart yet), so the
     * cart screen loads a page it is handed, such as a pending booking's pay page.
     */
    public boolean isValid() {
        return cartId != null && cartPin != null;
    }

    public boolean isNotEmptyCart() {
        return isValid() && totalItems > 0;
    }
}
