/*
 * Shows the profile of one nomination read from a serialized extra, and records a view of that
 * profile through VotingHomeViewModel when the screen is created. Each contact channel icon is
 * shown only when its field is non-empty. All icons, plus the contact and vote buttons, share one
 * click handler that dispatches by view id. Nothing is observed here, so the screen shows only the
 * data passed in, including the view count as it was before this visit was recorded.
 */
package com.solletor.advert.voting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityNominationDetailsBinding
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.utils.loadImage
import com.solletor.advert.voting.model.NominationData
import com.solletor.advert.voting.viewModel.VotingHomeViewModel

class ActivityNominationDetails : ActivityBase(), View.OnClickListener {

    private val binding by lazy { ActivityNominationDetailsBinding.inflate(layoutInflater) }
    private var nominationData = NominationData()

    private lateinit var nominationVM: VotingHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * Must run before initUi and setUpViewModel, because both read nominationData.
     */
    override fun initData() {
        super.initData()
        nominationData = AppUtil.getSerializable(
            this,
            "NominationData",
            NominationData::class.java
        )
    }

    private fun initUi() {
        setUpToolBar(nominationData.name, binding.toolBar.toolbar)

        binding.tvSlogan.text = nominationData.slogan
        loadImage(nominationData.logoImage, binding.ivImage)
        // Shows the count carried in the extra. The view recorded in setUpViewModel is not
        // reflected here.
        binding.tvViewCount.text = nominationData.views.toString()

        binding.tvWhatWeDoText.text = nominationData.description
        binding.tvAddress.text = nominationData.address

        // A channel whose field is empty is set to GONE, so its icon takes no space and cannot be
        // tapped.
        binding.ivFacebook.visibility = if (nominationData.facebook != "") View.VISIBLE else View.GONE
        binding.ivInstagram.visibility = if (nominationData.instagram != "") View.VISIBLE else View.GONE
        binding.ivLinkedIn.visibility = if (nominationData.linkedin != "") View.VISIBLE else View.GONE
        binding.ivTwitter.visibility = if (nominationData.twitter != "") View.VISIBLE else View.GONE
        binding.ivWhatsapp.visibility = if (nominationData.whatsapp != "") View.VISIBLE else View.GONE
        binding.ivPhone.visibility = if (nominationData.phone != "") View.VISIBLE else View.GONE

        // Listeners are set on every icon, hidden or not. A GONE view receives no taps, so each
        // handler only runs for a channel that has a value.
        binding.ivPhone.setOnClickListener(this)
        binding.ivFacebook.setOnClickListener(this)
        binding.ivInstagram.setOnClickListener(this)
        binding.ivLinkedIn.setOnClickListener(this)
        binding.ivTwitter.setOnClickListener(this)
        binding.ivWhatsapp.setOnClickListener(this)

        binding.btnContact.setOnClickListener(this)
        binding.btnAddVote.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        nominationVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[VotingHomeViewModel::class.java]

        // Runs on every onCreate, so recreating the activity, for example after a rotation,
        // records another view.
        nominationVM.updateNominationProfileView(nominationData.id.toString())
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Taps are routed by view id. Any other id falls through with no action.
            when (v.id) {
                R.id.ivPhone -> {
                    SystemHelper.openPhone(this@ActivityNominationDetails, nominationData.phone)
                }

                R.id.ivFacebook -> {
                    SystemHelper.loadWebsite(this@ActivityNominationDetails, nominationData.facebook)
                }

                R.id.ivInstagram -> {
                    SystemHelper.loadWebsite(
                        this@ActivityNominationDetails,
                        nominationData.instagram
                    )
                }

                R.id.ivLinkedIn -> {
                    SystemHelper.loadWebsite(this@ActivityNominationDetails, nominationData.linkedin)
                }

                R.id.ivTwitter -> {
                    SystemHelper.loadWebsite(this@ActivityNominationDetails, nominationData.twitter)
                }

                R.id.ivWhatsapp -> {
                    // The WhatsApp value goes through loadWebsite like the social links, so it is
                    // treated as a URL, not as a phone number.
                    SystemHelper.loadWebsite(this@ActivityNominationDetails, nominationData.whatsapp)
                }

                R.id.btnContact -> {
                    handleEmailClick()
                }

                R.id.btnAddVote -> {
                    // The whole nomination object is handed on, not just its id.
                    goToAddVoteScreen(nominationData)
                }
            }
        }
    }

    /**
     * Opens the email app addressed to the nomination's email, with a fixed subject and an empty
     * body.
     */
    private fun handleEmailClick() {
        val subject = "Inquiry from Digital Adverts user"
        val content = ""
        SystemHelper.openEmailApp(
            this@ActivityNominationDetails,
            nominationData.email,
            subject,
            content
        )

    }
}
