package rewards

import app.ridesharing.state.CheckableReward
import ui.community.CommunityUiData

/** This community's reward as a row of the recurring ride's consent step, ticked or not. */
fun CommunityUiData.toRewardUiModel(isChecked: Boolean): CheckableReward = CheckableReward(this, isChecked)
