package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.generated.navgraphs.DetailPaneGraph
import com.ramcosta.composedestinations.generated.navgraphs.RootGraph

/** The wallet's graphs: the root graph and the detail pane's. */
public object NavGraphs {
  public val root: RootGraph = RootGraph

  public val detailPane: DetailPaneGraph = DetailPaneGraph
}
