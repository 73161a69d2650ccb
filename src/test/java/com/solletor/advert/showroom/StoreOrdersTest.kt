/*
 * Drives a store owner's order flow end to end. A buyer's checkout is posted straight to the
 * backend. The owner's showroom tab is then walked to the orders list and to the order's details
 * screen, and their fields are checked against that order. Both tests press the delivered button
 * and read the status back from the backend as the owner, so the screen and the server are
 * compared. openOrder must run first in each test, because the order it creates is what the lists
 * show.
 */
package com.solletor.advert.showroom

import android.view.View
import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Orders received by my stores, an order's details and its status. */
class StoreOrdersTest : ShowroomTestBase() {

    /** Bob orders two jars of honey from Alice's store. */
    private fun bobOrdersHoney(): String {
        // One line of quantity 2 at price 18000, so order_amount 36000 is 2 × 18000; the orders
        // row later shows it as "36,000 UGX".
        val body = """{"order_details":[{"product_id":"SP-401","quantity":"2","price":"18000"}],"order_amount":"36000",
            "address_id":"ADDR-1","store_id":"STORE-301","method":"account_balance","shipping_method":"normal"}"""
        // The checkout code inside the response's data object is returned so the row and the
        // details header, both "#" plus the code, can be matched to this order.
        return backendPost("bob", "bob12345", "digitalstores-checkout", body)["data"].asJsonObject["code"].asString
    }

    private fun openOrder(): ActivityMyOrderDetails {
        val code = bobOrdersHoney()
        val showroom = openShowroom()
        selectTab(showroom, R.id.navigation_my_showroom)
        rows(showroom, R.id.rvMyShowroom)
        // The orders button is polled for, with short settles in between, since it is only shown
        // once the showroom rows have loaded.
        waitFor { settle(50); view<View>(showroom, R.id.btnMyOrders).isShown }
        tap(showroom, R.id.btnMyOrders)
        val orders = next(showroom) as ActivityMyOrders
        val row = rowTexts(orders, R.id.rvMyOrders)[0]
        // The row text is the assertion message, so a failure shows what the row said; a fresh
        // order must read Pending.
        assertTrue(row, row.startsWith("#$code") && row.contains("36,000 UGX") && row.contains("1 item(s)") && row.endsWith("Pending"))
        rows(orders, R.id.rvMyOrders)[0].performClick()
        val details = next(orders) as ActivityMyOrderDetails
        assertEquals("#$code", text(details, R.id.tvOrderId))
        assertEquals("1 items", text(details, R.id.tvItemsCount))
        assertEquals("4, 12, Airport Road, ,Central, 256", text(details, R.id.tvAddress))
        assertEquals(listOf("SP-401 | 2"), rowTexts(details, R.id.rvProducts))
        return details
    }

    @Test
    fun theOwnerMarksAnOrderDelivered() {
        val details = openOrder()
        tap(details, R.id.btnDelivered)
        assertEquals("Order status updated.", waitForToast())
        // The status is read as alice, the owner of the store; entry 0 of orders is taken as the
        // order placed above.
        val order = backendGet("alice", "alice123", "digitalstores-orders")["orders"].asJsonArray[0].asJsonObject
        // After the delivered button the backend holds status "1".
        assertEquals("1", order["status"].asString)
    }

    @Test
    fun aDeliveredOrderCannotBeCancelled() {
        val details = openOrder()
        tap(details, R.id.btnDelivered)
        waitForToast()
        tap(details, R.id.btnCancel)
        // The cancel is refused in a dialog, and the status read after it is still the delivered
        // "1".
        assertEquals("The order is already delivered.", dialogMessage())
        assertEquals("1", backendGet("alice", "alice123", "digitalstores-orders")["orders"].asJsonArray[0].asJsonObject["status"].asString)
    }
}
