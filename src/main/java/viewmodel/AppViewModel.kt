package viewmodel

import app.ui.BasePresenter
import app.ui.StatefulView

/** MainActivity's state: the activity draws nothing from it beyond being bound. */
class ViewState

/** MainActivity's presenter, bound to the activity's lifecycle in onCreate. */
class AppViewModel : BasePresenter<StatefulView<ViewState>, ViewState>(ViewState())
