/*
 * Builds the Koin module that wires the app's dependency graph: one API service registered as a
 * single, plus the view models that consume it. Calling module with AppModuleDefinition hands it a
 * fresh Module, and invoke registers each definition object on it. Nothing is constructed at
 * registration; instances are made when they are requested. Because every view model definition
 * resolves ServiceInterface from the scope at creation, the order of the registrations within
 * invoke does not matter.
 */
package app.di

import account.AccountViewModel
import basket.BasketViewModel
import category.CategoryViewModel
import changelanguage.ChangeLanguageViewModel
import combinedetail.CombineDetailViewModel
import combinelist.CombineListViewModel
import com.app.sefamerve.api.ServiceInterface
import favorite.FavoriteViewModel
import filter.FilterViewModel
import home.HomeViewModel
import campaigns.CampaignsViewModel
import drawer.DrawerViewModel
import listeners.ListenersViewModel
import loginandregister.LoginAndRegisterViewModel
import noconnection.NoConnectionViewModel
import noservice.NoServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.productdetail.handlers.ProductDetailViewModel
import productlist.ProductListViewModel
import profile.ProfileViewModel
import register.RegisterViewModel
import search.SearchViewModel
import app.splash.init.SplashViewModel
import app.ui.MainViewModel
import app.webbridge.WebViewViewModel

object AppModule {
    /**
     * Object initialization runs the declaration once, so every reader of AppModule.module gets
     * the same Module instance with all registrations in place.
     */
    val module: Module = module(moduleDeclaration = AppModuleDefinition)

    /**
     * The module declaration lambda is written as a named object; Koin calls invoke with the
     * Module under construction.
     */
    object AppModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // One shared API service; every view model below gets it from the scope
            module.single<ServiceInterface>(definition = ServiceInterfaceDefinition)
            // Unlike single, each viewModel entry is a factory definition, so a new instance is
            // built whenever Koin creates one; instances are retained per ViewModel owner when
            // obtained through Koin's Android view model helpers.
            module.viewModel<SplashViewModel>(definition = SplashViewModelDefinition)
            module.viewModel<MainViewModel>(definition = MainViewModelDefinition)
            module.viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
            module.viewModel<WebViewViewModel>(definition = WebViewViewModelDefinition)
            module.viewModel<CategoryViewModel>(definition = CategoryViewModelDefinition)
            module.viewModel<BasketViewModel>(definition = BasketViewModelDefinition)
            module.viewModel<FavoriteViewModel>(definition = FavoriteViewModelDefinition)
            module.viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
            module.viewModel<CampaignsViewModel>(definition = CampaignsViewModelDefinition)
            module.viewModel<DrawerViewModel>(definition = DrawerViewModelDefinition)
            module.viewModel<AccountViewModel>(definition = AccountViewModelDefinition)
            module.viewModel<ListenersViewModel>(definition = ListenersViewModelDefinition)
            module.viewModel<LoginAndRegisterViewModel>(definition = LoginAndRegisterViewModelDefinition)
            module.viewModel<ProfileViewModel>(definition = ProfileViewModelDefinition)
            module.viewModel<RegisterViewModel>(definition = RegisterViewModelDefinition)
            module.viewModel<ProductDetailViewModel>(definition = ProductDetailViewModelDefinition)
            module.viewModel<CombineDetailViewModel>(definition = CombineDetailViewModelDefinition)
            module.viewModel<NoConnectionViewModel>(definition = NoConnectionViewModelDefinition)
            module.viewModel<NoServiceViewModel>(definition = NoServiceViewModelDefinition)
            module.viewModel<ChangeLanguageViewModel>(definition = ChangeLanguageViewModelDefinition)
            // These three are the only ones that need a caller-supplied SavedStateHandle as the first
            // parameter, so requesting them without one fails.
            module.viewModel<ProductListViewModel>(definition = ProductListViewModelDefinition)
            module.viewModel<FilterViewModel>(definition = FilterViewModelDefinition)
            module.viewModel<CombineListViewModel>(definition = CombineListViewModelDefinition)
        }
    }
}
