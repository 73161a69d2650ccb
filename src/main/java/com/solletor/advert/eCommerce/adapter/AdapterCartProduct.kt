/*
 * Lists cart products with name, quantity, line total and image, and passes taps on the minus,
 * plus, remove and row views to one OnItemClickListener. onBindViewHolder fills the row and calls
 * bind, which sets the four click handlers. The adapter changes no quantities itself, so the
 * listener must update the list and notify the adapter before new totals show. productType picks
 * where the row image comes from.
 */
package com.solletor.advert.eCommerce.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solletor.advert.R
import com.solletor.advert.databinding.ItemCartProductsBinding
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.utils.getConvertedRate
import com.solletor.advert.utils.loadCompanyImage
import com.solletor.advert.utils.loadImage

class AdapterCartProduct(
    private val activity: AppCompatActivity,
    private val alProducts: ArrayList<ProductData>,
    val productType:Int=3,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterCartProduct.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_cart_products, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alProducts[position]

        holder.bind(item, position, listener)
        // Shows the line total, not the unit price. The price may have decimals and the quantity
        // is a whole number, so price "2.5" and quantity "3" show the converted rate of "7.5".
        holder.binding.tvPrice.text =
            (item.price.toDouble() * item.quantity?.toInt()!!).toString().getConvertedRate()
        holder.binding.tvName.text = item.name
        holder.binding.tvQuantity.text = item.quantity
        // With type 3, the name in imageUrl is appended to the ecommerce products folder and
        // loaded with loadCompanyImage. Otherwise, loadImage gets imageUrls[0] under the products
        // folder.
        if(productType==3){
            activity.loadCompanyImage(
                "https://media.example/store/public/products/ecommerce/products/" + item.imageUrl,
                holder.binding.ivProduct
            )
        }else{
            activity.loadImage(
                "https://media.example/store/public/products/" + item.imageUrls[0],
                holder.binding.ivProduct
            )
        }


    }

    override fun getItemCount(): Int {
        return alProducts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemCartProductsBinding = ItemCartProductsBinding.bind(itemView)

        /**
         * This runs on every bind, so a recycled row's handlers are replaced and point at the
         * product now shown. The position passed is the one at bind time, and remove passes the
         * product without a position.
         */
        fun bind(dataItem: ProductData, position: Int, listner: OnItemClickListener) {

            binding.ivMinus.setOnClickListener {
                listner.onQuantityDecreased(dataItem, position)
            }

            binding.ivPlus.setOnClickListener {
                listner.onQuantityIncreased(dataItem, position)
            }
            binding.ivRemove.setOnClickListener {
                listner.onRemoveProduct(dataItem)
            }
            itemView.setOnClickListener {
                listner.onItemClick(dataItem, position)
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProductData, position: Int)
        fun onQuantityDecreased(item: ProductData, position: Int)
        fun onQuantityIncreased(item: ProductData, position: Int)
        fun onRemoveProduct(item: ProductData)
    }
}
