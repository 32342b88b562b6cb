package lambdas

/**
 * One entry's action of the edit/delete menu (ComposeLambda kind 16: 编辑名称 and 删除); ClickLambda
 * runs it when its row is tapped.
 */
fun interface ActionLambda {
    fun invoke()
}
