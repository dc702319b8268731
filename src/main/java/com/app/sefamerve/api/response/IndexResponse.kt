/*
 * The start data is nested as plain data classes. Every field has a default, so each class can be
 * built without arguments and every list in it starts empty.
 */
package com.app.sefamerve.api.response

/**
 * The start data: home and campaign banners, categories, side and account menus, search banners.
 */
data class IndexResponse(
    val home: HomeResponse = HomeResponse(),
    val category: CategoryResponse = CategoryResponse(),
    val menus: MenusResponse = MenusResponse(),
    val search: SearchResponse = SearchResponse()
) : BaseResponse()

/**
 * Holds the discover banners and the campaign banners that the campaigns screen reads from the
 * index, each as a list of banner groups.
 */
data class HomeResponse(
    val discover: BannerGroupsResponse = BannerGroupsResponse(),
    val campaign: BannerGroupsResponse = BannerGroupsResponse()
)

data class BannerGroupsResponse(
    val banner_group: List<BannerGroupResponse> = emptyList()
)

/**
 * type is "vertical" (one row per banner) or "slider" (one row holding all).
 */
data class BannerGroupResponse(
    val type: String = "",
    val title: String = "",
    val content_ratio: Double = 1.0,
    val banners: List<BannerResponse> = emptyList()
)

/**
 * One banner image, its ratio, and the link that a tap on it follows.
 */
data class BannerResponse(
    val image: String = "",
    val ratio: Double = 1.0,
    val link: LinkResponse = LinkResponse()
)

data class CategoryResponse(
    val category_items: List<CategoryItemResponse> = emptyList()
)

/**
 * Pairs a group's banner with its children. CategoryExpandableAdapter takes this same shape as
 * titles[i] and detail[i].
 */
data class CategoryItemResponse(
    val banner: CategoryBannerResponse = CategoryBannerResponse(),
    val childs: List<CategoryChildResponse> = emptyList()
)

data class MenusResponse(
    val left: MenuResponse = MenuResponse(),
    val account: MenuResponse = MenuResponse()
)

data class MenuResponse(
    val menu_items: List<MenuItemResponse> = emptyList()
)

data class SearchResponse(
    val banners: List<BannerResponse> = emptyList()
)
