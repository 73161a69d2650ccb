package com.solletor.advert.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import java.io.File

// The helpers of Extensions.kt in the form most callers use them: the receiver passed as the
// first argument, or a string helper called with the string. Each hands on to the extension.

fun loadImage(context: Context?, path: String?, imageView: ImageView?) = context.loadImage(path, imageView)

fun loadProductImage(context: Context?, path: String?, imageView: ImageView?) = context.loadProductImage(path, imageView)

fun loadCompanyImage(context: Context?, path: String?, imageView: ImageView?) = context.loadCompanyImage(path, imageView)

fun getRealPathFromURI(context: Context?, uri: Uri?): String = context.getRealPathFromURI(uri)

fun copyImage(context: Context?, sourceImage: File, destinationFile: File) = context.copyImage(sourceImage, destinationFile)

fun getConvertedRate(amount: String): String = amount.getConvertedRate()

fun getConvertedRateWithoutCurrency(amount: String): String = amount.getConvertedRateWithoutCurrency()

fun formatDate(date: String): String = date.formatDate()

fun String?.isNumeric(): Boolean = isNumeric(this)
