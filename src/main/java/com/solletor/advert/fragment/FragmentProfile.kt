/*
 * Shows the user's name, username, email and phone from the copy stored in
 * DigitalAdvertApplication.libFile, and offers buttons to change the password or edit the profile.
 * initData reads the data once, initUi wires both buttons to onClick, and updateUi copies the
 * fields into the views.
 */
package com.solletor.advert.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.model.response.UserData

import com.solletor.advert.databinding.FragmentProfileBinding

class FragmentProfile : FragmentBase(), View.OnClickListener {

    private lateinit var userData: UserData

    // The views of fragment_profile, through its binding.
    private val binding get() = FragmentProfileBinding.bind(requireView())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run before updateUi, because updateUi reads the lateinit userData. The
        // values are not reread while the view stays up.
        initData()
        initUi()
        updateUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_profile,
            container,
            false
        )
    }

    override fun initData() {
        super.initData()
        // The !! throws if libFile is null or has no stored user data.
        userData = DigitalAdvertApplication.libFile?.getUserData(requireActivity())!!
    }

    private fun initUi() {
        binding.btnChangePassword.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
    }

    /**
     * binding is a getter that rebinds requireView() on every access; with(binding) binds only
     * once for the whole block.
     */
    private fun updateUi() = with(binding) {
        tvName.text = userData.name
        tvNameValue.text = userData.name
        tvUsername.text = userData.username
        tvEmail.text = userData.email
        tvEmailValue.text = userData.email
        tvPhoneValue.text = userData.phone
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.btnChangePassword -> {
                    goToChangePasswordScreen()
                }
                R.id.ivEdit -> {
                    goToEditProfileScreen()
                }
            }
        }
    }

}
