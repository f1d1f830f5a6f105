// Stands in for the UI library's tabs: the selected position and the adapter with the pager's handler.
package tabs

import handlers.ActionHandler

class TabState { @JvmField var position = 0L }

class DivTabsAdapter(@JvmField val actionHandler: ActionHandler?)
