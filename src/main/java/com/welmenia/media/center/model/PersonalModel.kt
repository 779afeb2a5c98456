package com.welmenia.media.center.model

/**
 * One function of the personal centre; its code (PF01-PF12) says what it opens.
 */
data class PersonalModel(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null
)

/**
 * The personal centre's page: the service phone and the functions the tenant offers.
 */
data class MinePageModel(
    val phone: String? = null,
    val personalFunctionList: List<PersonalModel>? = null
)
